/*
 * Stores favourite projects in one SQLite table whose text columns follow the order of Pojo's
 * fields. A row is written and read back by position. Lookups and deletes match on the first
 * column, pid. Nothing enforces a unique pid, so adding the same project twice stores two rows.
 */
package com.example.favorite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHandler extends SQLiteOpenHelper {

	// In the order of Pojo's fields.
	static final String[] COLUMNS = {"pid", "pcid", "pname", "pimage", "pintro", "pmate", "pproce", "pcon"};

	public DatabaseHandler(Context context) {
		super(context, "favorite.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Builds "CREATE TABLE favorite (pid TEXT, pcid TEXT, ..., pcon TEXT)": the join puts "
		// TEXT, " between names, and the last column gets its " TEXT" after the join.
		db.execSQL("CREATE TABLE favorite (" + String.join(" TEXT, ", COLUMNS) + " TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public List<Pojo> getFavRow(String id) {
		List<Pojo> list = new ArrayList<Pojo>();
		Cursor c = getReadableDatabase().query("favorite", COLUMNS, "pid = ?", new String[] {id}, null, null, null);
		while (c.moveToNext()) {
			// COLUMNS is passed as the projection, so cursor index i is COLUMNS[i] and maps
			// straight onto the Pojo constructor's argument order.
			list.add(new Pojo(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4), c.getString(5), c.getString(6), c.getString(7)));
		}
		c.close();
		return list;
	}

	public void AddtoFavorite(Pojo pojo) {
		ContentValues values = new ContentValues();
		for (int i = 0; i < COLUMNS.length; i++) {
			// Relies on pojo.fields and COLUMNS having the same length and order.
			values.put(COLUMNS[i], pojo.fields[i]);
		}
		getWritableDatabase().insert("favorite", null, values);
	}

	public void RemoveFav(Pojo pojo) {
		// Removes every row with this pid, including duplicates.
		getWritableDatabase().delete("favorite", "pid = ?", new String[] {pojo.getCatlist_Pro_PId()});
	}
}
