/*
 * Shows one project whose details arrive as Intent extras, and lets the user mark it as a
 * favourite in a local database or share it as plain text. onCreate does all the work: it loads a
 * banner ad, binds the views, copies the extras into fields, loads the image by file name from a
 * remote images folder, and fills the text views. It then sets the favourite icon from a database
 * lookup and attaches back, favourite and share click listeners. The listeners read the extras
 * from the fields that onCreate filled, not from the Intent.
 */
package net.gardenex.daynauanngon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.favorite.DatabaseHandler;
import com.example.favorite.Pojo;
import com.example.imageloader.ImageLoader;
import com.example.item.Item_CategoryList;
import com.example.util.AlertDialogManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class ProjectDetails_Activity extends Activity{
	
	ArrayList<Item_CategoryList> arrayOfProjectDetails;
	public ImageLoader imageLoader;
	ImageView backicon,imgproject,imgfavourite,imgshare;
	TextView txtprojectintro,txtprojectmaterial,txtprojectprocedure,txtprojectconclusion,txtprojecttitle;
	/**
	 * Filled once from the Intent in onCreate; allArrayprocatename is never assigned here.
	 */
	String allArraypropid,allArrayprocid,allArrayproname,allArrayproimage,allArrayprointro,allArraypromate,allArrayproproce,allArrayproconclu,allArrayprocatename;
	int position;
	AlertDialogManager  alert = new AlertDialogManager();
	public DatabaseHandler db;
    private AdView mAdView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must run before setContentView, because the platform rejects window features requested
		// after content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.projectdetails_fragment);
		mAdView = findViewById(R.id.adView);
        AdRequest mAdRequest = new AdRequest.Builder().build();
        mAdView.loadAd(mAdRequest);
		
		
		 db = new DatabaseHandler(getApplicationContext());
		
		backicon = findViewById(R.id.img_back);
		imgfavourite=findViewById(R.id.img_projectfavo);
		imgshare=findViewById(R.id.img_share);
		
		imgproject=findViewById(R.id.img_project);
		imageLoader = new ImageLoader(getApplicationContext());
		
		txtprojectintro=findViewById(R.id.projectintro_text);
		txtprojectmaterial=findViewById(R.id.projectmaterials_text);
		txtprojectprocedure=findViewById(R.id.projectprocedure_text);
		txtprojectconclusion=findViewById(R.id.project_conclusion_text);
		txtprojecttitle=findViewById(R.id.project_title);
		
		// Get all values from intent
		Intent i = getIntent();
		position = i.getIntExtra("POSITION", 0);
		allArraypropid = i.getStringExtra("CATEGORY_ITEM_PID");
		allArrayprocid = i.getStringExtra("CATEGORY_ITEM_PCID");
		allArrayproname = i.getStringExtra("CATEGORY_ITEM_PNAME");
		allArrayproimage =i.getStringExtra("CATEGORY_ITEM_PIMAGE");
		allArrayprointro =i.getStringExtra("CATEGORY_ITEM_PINTRO");
		allArraypromate =i.getStringExtra("CATEGORY_ITEM_PMATE");
		allArrayproproce =i.getStringExtra("CATEGORY_ITEM_PPROCE");
		allArrayproconclu=i.getStringExtra("CATEGORY_ITEM_PCON");
		
		// Displaying the project details
			imageLoader.DisplayImage("http://203.0.113.10/science_fair_webservice/images/"+ allArrayproimage,imgproject);
			txtprojecttitle.setText(allArrayproname);
			// Only the intro is passed through Html.fromHtml and reduced to plain text; the
			// materials, procedure and conclusion are shown exactly as received.
			String formattedString = Html.fromHtml(allArrayprointro).toString();
			txtprojectintro.setText(formattedString);
			txtprojectmaterial.setText(allArraypromate);
			txtprojectprocedure.setText(allArrayproproce);
			txtprojectconclusion.setText(allArrayproconclu);
			
			
			
			
			// The first state of the icon comes from the database: an empty result means the
			// project is not a favourite and gets the outline icon.
			List<Pojo> pojolist = db.getFavRow(allArraypropid);
			if(pojolist.size()==0)
			{
				imgfavourite.setImageResource(R.drawable.fav);
			}
			else
			{
				if(pojolist.get(0).getCatlist_Pro_PId().equals(allArraypropid))
				{

				}
				// Any non-empty result shows the filled icon, whatever the branch above finds.
				imgfavourite.setImageResource(R.drawable.fav_hover);
			}
			
			
			
			backicon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onBackPressed();
				}
			});
			
		
		
			imgfavourite.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					
					// The database is queried again on each click instead of trusting the icon, so
					// repeated taps alternate add, remove, add against what is actually stored.
					List<Pojo> pojolist = db.getFavRow(allArraypropid);
					if(pojolist.size()==0)
					{
						Toast.makeText(getApplicationContext(), "Đã thêm vào ưu thích", Toast.LENGTH_SHORT).show();
						// All eight fields from the extras are saved, so a favourite row can
						// rebuild this screen without the original Intent.
						db.AddtoFavorite(new Pojo(allArraypropid,allArrayprocid,allArrayproname,allArrayproimage,allArrayprointro,allArraypromate,allArrayproproce,allArrayproconclu));
						imgfavourite.setImageResource(R.drawable.fav_hover);
					}
					else if(pojolist.get(0).getCatlist_Pro_PId().equals(allArraypropid))
					{
						// Removal runs only when the first returned row has this id; a non-empty
						// result with a different id leaves both the database and the icon
						// unchanged.
						db.RemoveFav(new Pojo(allArraypropid));

						Toast.makeText(getApplicationContext(), "Đã xóa khỏi ưa thích", Toast.LENGTH_SHORT).show();
						imgfavourite.setImageResource(R.drawable.fav);
					}
					
				}
			});

			imgshare.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				
			   //Intent for sharing the project details with the app's download Url
					Intent sendIntent = new Intent();
					sendIntent.setAction(Intent.ACTION_SEND);
					// The share text is read back from the TextViews, so the intro it sends is the
					// HTML-stripped version, and the store link is built from getPackageName().
					sendIntent.putExtra(Intent.EXTRA_TEXT,"Project Details: \n Title: "+ txtprojecttitle.getText().toString()+ "\n Description: "+ txtprojectintro.getText().toString()+"\n Constituents: "+txtprojectmaterial.getText().toString()+"\n Process: "+ txtprojectprocedure.getText().toString()+"\n Result: "+ txtprojectconclusion.getText().toString()+"\n I Would like to share this with you. Here You Can Download This Application from PlayStore https://play.google.com/store/apps/details?id=" + getPackageName());
					sendIntent.setType("text/plain");
					startActivity(sendIntent);
				}
			});

	}

	
}
