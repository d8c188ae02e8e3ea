/*
 * The main menu screen. onCreate sets up buttons that open the post list, favorites, about and
 * share screens, loads the rating state from the ratenum preferences, and sends a GET request
 * whose response goes to ServerResponseListener. showAd shows a full-screen popup at most once per
 * activity instance, and saveAdDate records the current day; neither is called within this class.
 * Back presses count toward a rating prompt. While rateMode is 0, a press with rateCount at 6
 * shows a dialog, and any other count is increased, saved, and the screen closes.
 */
package net.elvotro.poost;

import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.LruCache;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Poost extends AppCompatActivity implements ShareListener {

	/**
	 * Rating store: ratenum holds the back-press count and ratemode the on/off flag. Edits reach
	 * the dialog listeners through a shared editor.
	 */
	public SharedPreferences ratePrefs;
	/**
	 * This activity's own preferences, where saveAdDate stores lastdateads.
	 */
	SharedPreferences prefs;

	RequestQueue requestQueue;
	
	
	/**
	 * Count of counted back presses, loaded from ratenum; the prompt appears when it equals 6.
	 */
	public int rateCount=0;
	public int rateMode=0; //0 for open and 1 for close
	
	Button closeButton;
	Button installButton;
	ImageView popupImage;
	Context context;
	PopupWindow popup;
	SharedPreferences textSizePrefs;
	
	/**
	 * today is formatted once, when the activity object is built, as eight digits of year, month
	 * and day; it is the value saveAdDate stores.
	 */
	public SimpleDateFormat dateFormat=new SimpleDateFormat("yyyyMMdd");
	public String today=dateFormat.format(new Date());
	LruCache<String,Bitmap> cache;
	String imageUrl;
	String label;
	/**
	 * Guards showAd so the popup appears at most once per activity instance.
	 */
	boolean adsShown=false;
	
	/**
	 * Shows bitmap in a full-screen popup with a close button handled by PopupCloseListener and an
	 * install button labelled BName, whose listener receives Link.
	 */
	final void showAd(Bitmap bitmap ,String Link,String BName){

		if(adsShown==false)
		{
		try{
		// The flag is set before the work, so a failure partway still blocks a second attempt; any
		// exception is only logged.
		adsShown=true;
		
	      // Get proper height and width for screen
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		int screenWidth = displayMetrics.widthPixels;
		int screenHeight = displayMetrics.heightPixels;


		LayoutInflater layoutInflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View popupView = layoutInflater.inflate(R.layout.popupads, findViewById(R.id.pop_section));
		
		// Sized to the whole display in pixels; true makes the popup focusable so it takes touch
		// and key input.
		popup = new PopupWindow(
				popupView, screenWidth, screenHeight, true);
		
	    popup.showAtLocation(popupView, Gravity.CENTER, 0, 0);   
	    
	    
	//set up loading image and close button
	    
			 Typeface tf = Typeface.createFromAsset(this.getAssets(), "nassim.ttf");
		  
		   closeButton = popupView.findViewById(R.id.pop_closeads);
		   installButton = popupView.findViewById(R.id.pop_installapp);
		   popupImage=popupView.findViewById(R.id.pop_image);
		   
		   popupImage.setImageBitmap(bitmap);
		   
			 closeButton.setTypeface(tf);
			 installButton.setTypeface(tf);
			 installButton.setText(BName);
			 
				installButton.setOnClickListener(new InstallAdClickListener(this, Link));

				 closeButton.setOnClickListener(new PopupCloseListener(this));
			 
		  }
		 
	 // catch errors	
	catch(Exception ex){
	 
	     Logger.log(""+ex);
	 }
	}
		
	}
	
	/**
	 * Saves today's date under lastdateads in prefs; apply writes in the background, and failures
	 * are only logged.
	 */
	final void saveAdDate(){
		//Save first run into sharedPreference 
		try{
		SharedPreferences.Editor editor=prefs.edit();
		editor.putString("lastdateads", today);
		editor.apply();
		}catch (Exception ex) {
Logger.log("application error is"+ex);		}

	}
	
	
	@Override
	public void share() {

		// Shares a fixed subject and message as plain text through the system chooser.
		Intent txtIntent = new Intent(android.content.Intent.ACTION_SEND);
	    txtIntent.setType("text/plain");
		txtIntent.putExtra (android.content.Intent.EXTRA_SUBJECT, "اپلیکیشن صد و بیست راز زیبایی");
	    String sharedContent ="سلام دوست من , پیشنهاد میکنم اپلیکیشن صد و بیست راز زیبایی رو از لینک زیر دانلود کنی و از امکانات آن لذت ببری:\n"+"http://www.appsite.example/razezibaii.apk";
		txtIntent.putExtra(android.content.Intent.EXTRA_TEXT, sharedContent);
		startActivity(Intent.createChooser(txtIntent, "اشتراک گذاری بوسیله:")); 


	}

 /**
  * Shares the installed package file. It first reads sourceDir from PackageInfo, falls back to
  * publicSourceDir when that path is shorter than 2 characters, and sends the file only when the
  * path is longer than 3 characters.
  */
 public void shareFile(){
	
	
	String filePath="";
	try {
        // A failed lookup is ignored, leaving filePath empty so the fallback runs.
        PackageInfo packageInfo=getPackageManager().getPackageInfo(getPackageName(),0);
        filePath = packageInfo.applicationInfo.sourceDir;
    } catch (PackageManager.NameNotFoundException e) {
    }
	//check to make sure we got path
	
	
	if(filePath.length()<2)
		//Get the path using alternative method
		{
		filePath="";
    try {
        filePath = getPackageManager().getApplicationInfo(getPackageName(), 
                                        PackageManager.GET_META_DATA)
                                        .publicSourceDir;
    } catch (PackageManager.NameNotFoundException e) {
    }
		
		}
	// An empty or very short path means both lookups failed, so nothing is shared.
	if (filePath.length()>3){
	
	
	try{ 
		
		Logger.log("file path is:"+filePath);

		    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		    sharingIntent.setType("application/zip");
	     	sharingIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + filePath )); 
	     	startActivity(Intent.createChooser(sharingIntent, null));

	}
	
	catch (Exception ex){
		 
	    // If starting the zip share throws, the same file is offered again as an Android package
	    // archive.
	    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
	    sharingIntent.setType("application/vnd.android.package-archive");
    	sharingIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + filePath )); 
    	startActivity(Intent.createChooser(sharingIntent, null));
	 
	}
	
	}




}
 
 
 
 /**
  * Shows MyDialog under the tag mydialog; the dialog calls share or shareFile on this activity
  * through ShareListener.
  */
 public void showShareDialog(){
	 FragmentManager fm = getFragmentManager();
	 MyDialog md = new MyDialog();
	 md.show(fm, "mydialog");
	 }


	@Override
	public void onBackPressed() {
		//check to see if rating is still enabled and the counter reached 6


		if(rateMode==0){
		// One editor is shared with the dialog listeners, so edits made here are saved only when a
		// listener or the else branch applies it.
		final SharedPreferences.Editor editor=ratePrefs.edit();

			// Example: with rateCount saved as 5, the next press raises it to 6 and closes the
			// screen; the press after that sees 6 and shows the dialog instead of closing.
			if(rateMode==0 && rateCount==6){

				// Queues a reset of the count; it is written only when a dialog button applies
				// this editor.
				editor.putInt("ratenum",0);

				//create alertdialog
				AlertDialog.Builder myRateAlert=new AlertDialog.Builder(Poost.this);
				myRateAlert.setMessage("ممنون میشم اگر از برنامه راضی هستید بهمون امتیاز بدید");

				// Each button gets this same editor. No finish() is called in this branch, so the
				// screen stays open behind the dialog.
				myRateAlert.setPositiveButton("باشه", new RateDialogClickListener(this, editor));

				myRateAlert.setNeutralButton("نه", new RateNoListener(this,editor));
				myRateAlert.setNegativeButton("هرگز", new RateNeverListener(this, editor));

				myRateAlert.create();
				myRateAlert.show();



			}


			else{
				// For any count other than 6, the count is increased, saved, and the screen
				// closes.
				rateCount++;
				Logger.log("ratenumber is:"+rateCount);
				try{
					// apply and then commit both write the same edits; commit blocks until they
					// are stored.
					editor.putInt("ratenum", rateCount);
			editor.apply();
			editor.commit();
			finish();
				    	      }
				catch (Exception ss) {
					Logger.log("khata is "+ss);
				}

			}
		}
			else
			{
				// A rateMode other than 0, which the never button sets as 1, skips counting and
				// simply closes the screen.
				finish();
			}
		}
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_poost);
		
		

		// change the fonts
		 Typeface tf = Typeface.createFromAsset(this.getAssets(), "nassim.ttf");
		  
		 
		 // Preference file names here differ from the "textsize" file read in Tozihat.
		 textSizePrefs = getSharedPreferences("texsize", MODE_PRIVATE);

		 ratePrefs = getSharedPreferences("ratenum", MODE_PRIVATE);
		 // Both values default to 0 on first run: the count starts at zero and prompting is on.
		 rateCount=ratePrefs.getInt("ratenum", 0);
		 rateMode=ratePrefs.getInt("ratemode", 0);
		
		//request que for volly
		 // Instantiate the RequestQueue.
		    requestQueue = Volley.newRequestQueue(this);
		
		// intilasiant the cache
		 final int maxMemory=(int) (Runtime.getRuntime().maxMemory()/1024);
		 // One sixth of the heap limit in kilobytes; for example, a limit of 196608 KB gives
		 // 32768.
		 final int cacheSize=maxMemory/6;
		 
		 
		 
		 cache=new LruCache<String,Bitmap>(cacheSize);
			
			// getPreferences returns a file private to this activity, separate from ratePrefs.
			prefs = getPreferences(MODE_PRIVATE);
		 // context must be set before the listeners below run, since they build their intents from
		 // it.
		 context=this;
		 
		final Button tafsil = findViewById(R.id.buttonfehrest);
		tafsil.setTypeface(tf);
		tafsil.setOnClickListener(new OpenSkinListListener(this));

        Button favBtn=findViewById(R.id.buttonalayegh);
        favBtn.setTypeface(tf);
        favBtn.setOnClickListener(new OpenFavListener(this));

		final Button btnAbout = findViewById(R.id.buttonabout);
		btnAbout.setTypeface(tf);	
		btnAbout.setOnClickListener(new OpenAboutListener(this));

		Button shareButton=findViewById(R.id.button_share);
		shareButton.setOnClickListener(new OpenShareDialogListener(this));

		// Sending a GET request to the server
		com.android.volley.toolbox.StringRequest request_json = new com.android.volley.toolbox.StringRequest(Request.Method.GET, "http://www.appsite.example/poostjson.php",
				new ServerResponseListener(this), new SilentErrorListener(this));

		// Volley delivers the result later on the main thread, to ServerResponseListener on
		// success or SilentErrorListener on error.
		requestQueue.add(request_json);





	}

	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_poost, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// No menu items are handled here; all go to the default handling.
		return super.onOptionsItemSelected(item);
	}
}
