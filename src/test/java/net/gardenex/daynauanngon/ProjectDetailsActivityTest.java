/*
 * Robolectric tests that open ProjectDetails_Activity with a project passed as intent extras. They
 * check the shown texts, the favourite toggle against the favorite table, the picture download
 * from a local HTTP server, the share intent and the back button. Each check opens a fresh screen
 * through open(). Favourite state carries between screens through the database, not through the
 * activity.
 */
package net.gardenex.daynauanngon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.favorite.DatabaseHandler;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProjectDetailsActivityTest {

	/**
	 * KEYS and PROJECT are parallel: extra "CATEGORY_ITEM_" + KEYS[i] carries PROJECT[i]. PROJECT
	 * also follows the favorite table's column order, which the row check below depends on.
	 */
	static final String[] KEYS = {"PID", "PCID", "PNAME", "PIMAGE", "PINTRO", "PMATE", "PPROCE", "PCON"};
	static final String[] PROJECT = {"7", "3", "Volcano", "volcano.png", "A <b>fizzing</b> volcano", "Soda", "Mix it", "It erupts"};

	ProjectDetails_Activity activity;

	ProjectDetails_Activity open() {
		Intent intent = new Intent();
		for (int i = 0; i < KEYS.length; i++) {
			intent.putExtra("CATEGORY_ITEM_" + KEYS[i], PROJECT[i]);
		}
		// setup() takes the activity through create, start and resume, so its views exist before
		// the test reads them.
		return Robolectric.buildActivity(ProjectDetails_Activity.class, intent).setup().get();
	}

	String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static int favourite(ProjectDetails_Activity screen) {
		// Returns the drawable resource id the favourite icon was built from, which tells fav from
		// fav_hover.
		return shadowOf(((ImageView) screen.findViewById(R.id.img_projectfavo)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void showsTheTextsWithTheIntroStripped() {
		activity = open();
		assertEquals("Volcano", text(R.id.project_title));
		assertEquals("A fizzing volcano", text(R.id.projectintro_text));
		assertEquals("Soda", text(R.id.projectmaterials_text));
		assertEquals("Mix it", text(R.id.projectprocedure_text));
		assertEquals("It erupts", text(R.id.project_conclusion_text));
	}

	@Test
	public void favouriteTapsStoreAndRemoveTheProject() {
		activity = open();
		assertEquals(R.drawable.fav, favourite(activity));
		activity.findViewById(R.id.img_projectfavo).performClick();
		assertEquals(R.drawable.fav_hover, favourite(activity));
		assertEquals("Đã thêm vào ưu thích", ShadowToast.getTextOfLatestToast());
		// The handler opens the same favorite.db the activity wrote to, so this sees the stored
		// row.
		Cursor row = new DatabaseHandler(activity).getReadableDatabase().rawQuery("SELECT * FROM favorite", null);
		assertEquals(1, row.getCount());
		row.moveToFirst();
		for (int i = 0; i < PROJECT.length; i++) {
			// Column i must hold PROJECT[i], for example column 2 holds "Volcano".
			assertEquals(PROJECT[i], row.getString(i));
		}
		// A newly opened screen for the same project shows the filled icon, so the state comes
		// from the stored row.
		assertEquals(R.drawable.fav_hover, favourite(open()));
		activity.findViewById(R.id.img_projectfavo).performClick();
		assertEquals(R.drawable.fav, favourite(activity));
		assertEquals("Đã xóa khỏi ưa thích", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.fav, favourite(open()));
	}

	@Test
	public void downloadsThePicture() throws Exception {
		byte[] png = Files.readAllBytes(Paths.get("res/drawable/back.png"));
		StringBuilder paths = new StringBuilder();
		// Listens on the port named by the http.proxyPort system property, so requests routed
		// through that proxy reach this server. If the property is unset, unboxing its null value
		// throws.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("http.proxyPort")), 0);
		server.createContext("/", exchange -> {
			paths.append(exchange.getRequestURI().getPath());
			exchange.sendResponseHeaders(200, png.length);
			exchange.getResponseBody().write(png);
			exchange.close();
		});
		server.start();
		ImageView picture = open().findViewById(R.id.img_project);
		// Waits up to 100 × 50 ms, about 5 s, idling the main looper each time so the posted
		// setImageBitmap runs.
		for (int i = 0; i < 100 && picture.getDrawable() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		server.stop(0);
		assertEquals(96, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());
		// The handler appends every request path, so this also proves exactly one request was
		// made.
		assertEquals("/science_fair_webservice/images/volcano.png", paths.toString());
	}

	@Test
	public void sharesTheProjectAsPlainText() {
		activity = open();
		activity.findViewById(R.id.img_share).performClick();
		// Returns the intent the share click started.
		Intent sent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("text/plain", sent.getType());
		String text = sent.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text.contains("Title: Volcano") && text.contains("details?id=net.gardenex.daynauanngon"));
	}

	@Test
	public void backFinishesTheScreen() {
		activity = open();
		activity.findViewById(R.id.img_back).performClick();
		assertTrue(activity.isFinishing());
	}
}
