/*
 * The detail screen for one post. onCreate reads the post number from the shomare extra, looks the
 * post up in PostFactory.getPosts, and shows its title, body and image at the saved text sizes. It
 * also sets the favorite icon from FavDao. The zoom menu items change both sizes by 2 and save
 * them to the textsize preferences, so the next time the screen opens it uses the same sizes.
 */
package net.elvotro.poost;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

public class Tozihat extends AppCompatActivity  {
	
	private SharedPreferences prefs;
	/**
	 * Defaults, in sp, used until the preferences hold saved sizes.
	 */
	private int titleSize=25;
	private int bodySize=20;
     private TextView titleView;
	 private TextView bodyView;
	 ImageView favIcon;
	
	
	 FavDao favDao;
	 int position;


     @Override
     protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_tozihat);
	
	
	getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	// Set before any exit path, so a caller that asked for a result gets RESULT_OK on back or up
	// unless another setResult follows.
	setResult(RESULT_OK);

	// change the fonts
	Typeface tf = Typeface.createFromAsset(this.getAssets(), "nassim.ttf");
	 
	
	// get the text size
	Intent myIntent = getIntent();
	 prefs = getSharedPreferences("textsize", MODE_PRIVATE);
	 // textsize1 holds the title size and textsize2 the body size; the defaults 25 and 20 match
	 // the field defaults.
	 titleSize=prefs.getInt("textsize1", 25);
	 bodySize=prefs.getInt("textsize2", 20);
	 
	 // assign values
	  position = myIntent.getIntExtra("shomare", -1);
     // the list is zero based, so take 1 off the position
	  position=position-1;
	  PostFactory postFactory=new PostFactory();	
	  // Example: shomare 3 becomes index 2, the third post. A missing extra gives -1 and then -2,
	  // which a standard List rejects with IndexOutOfBoundsException.
	  PostBone apost=(PostBone) (postFactory.getPosts()).get(position);
	  
	 //get values
	  int imageId=apost.getImageId();
	  
	  String txtTitle=apost.getTitle();
	  String txtTozih=apost.getDescription();
	   
	
	// set the title
	titleView = findViewById(R.id.textTitle);
	titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
	titleView.setTypeface(tf);
	titleView.setText(txtTitle);
	
	//set body text
	 bodyView = findViewById(R.id.textTozih);
	bodyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, bodySize);
	bodyView.setTypeface(tf);
	bodyView.setText(txtTozih);
	
	//set image
	ImageView setImage=findViewById(R.id.imagetozih);
	setImage.setImageResource(imageId);
	
	//set favorite listener
	 favDao=new FavDao(Tozihat.this);
	 favIcon=findViewById(R.id.addToFav);



	Logger.log("favoraty check :"+favDao.isFavorite(position));

	// The lookup uses position, the zero-based index, as the stored postid.
	if(favDao.isFavorite(position)==true){
		favIcon.setImageResource(R.drawable.favourite512);

	}else {
		favIcon.setImageResource(R.drawable.favourite_not);
	}

	// The listener receives this activity and can reach favDao, favIcon and position through it.
	favIcon.setOnClickListener(new FavouriteClickListener(this));


     }
	
	 	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_tozihat, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
        
		// The up arrow closes the screen; other ids go on to the zoom checks.
		if(id==android.R.id.home){
			finish();	
		}
		
		// Zoom in has no upper limit; for example, 25 and 20 become 27 and 22 and are saved with
		// apply.
		if (id == R.id.action_zoomin) {
		 titleSize=titleSize+2; 
		 bodySize=bodySize+2;
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
		bodyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, bodySize);
		
		// Saving the value of the text size
		SharedPreferences.Editor editor=prefs.edit();
		editor.putInt("textsize1", titleSize);
		editor.putInt("textsize2", bodySize);
		editor.apply();
			
		}
		
		
		
		if (id == R.id.action_zoomout) {
		  // Zoom out works only while the body size is above 10, so starting from 20 the body
		  // stops at 10 and the title at 15.
		  if(bodySize>10){
		 titleSize=titleSize-2; 
		 bodySize=bodySize-2;
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
		bodyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, bodySize);
		
		// Saving the value of the text size
		SharedPreferences.Editor editor=prefs.edit();
		editor.putInt("textsize1", titleSize);
		editor.putInt("textsize2", bodySize);
		editor.apply();

		  }	
		}
		
		


		return super.onOptionsItemSelected(item);
	}

}
