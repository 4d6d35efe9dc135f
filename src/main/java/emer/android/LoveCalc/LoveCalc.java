/*
 * Love calculator screen: the user picks two dates in date dialogs, then tapping the heart turns
 * them into a score from 0 to 19 that selects one of twenty heart images and plays a sound.
 * onCreate uses a layout with an ad unless an ad was left within the last half day, a time that
 * onLeaveApplication saves. onResume reloads the date order and animation flag shared with DF, and
 * opens DF first when no date order has been saved.
 */
package emer.android.LoveCalc;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Toast;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class LoveCalc extends Activity implements  AdListener, OnClickListener {

	/**
	 * newDatePicked starts true and is cleared after each result, so a result is shown once per
	 * new date.
	 */
	boolean hisDatePicked = false, herDatePicked = false, newDatePicked = true;
    private Button hisButton, herButton, heartButton;
    String date_selected;
    int month1, day1, year1, month2, day2, year2;
    /**
     * dialog tells which date the open picker fills (0 his, 1 her); wynik indexes drawa or draws.
     */
    int wynik, dialog, format, anim;
    AdView ad;
    /**
     * Parallel 20-entry image tables ordered from 5 to 100; drawa is used when anim is 0, draws
     * otherwise.
     */
    int[] drawa, draws;
    SharedPreferences preferences;
	SharedPreferences.Editor preferencesEditor;
	public static final String MY_PREFERENCES = "myPreferences";
	SoundPool soundpool;
	int sparkleID;
	/**
	 * ads first holds the saved ad-leave time, then the time elapsed since it.
	 */
	long ads, time;
    
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		soundpool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		sparkleID = soundpool.load(this, R.raw.sparkle, 1);
	
		preferences =  getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE);
		ads = preferences.getLong("adsl", 0);
		preferencesEditor = preferences.edit();
		
		
		time = System.currentTimeMillis();
		
		
		// With no saved time ("adsl" defaults to 0) the difference is the whole current epoch
		// time, far above half a day, so the ad layout is used; a negative difference, from a
		// clock set back, also gets the ad layout.
		ads = time - ads;
		//half day
		if(ads<=AlarmManager.INTERVAL_HALF_DAY && ads>=0) {
			setContentView(R.layout.main2);
		}
		else {
			setContentView(R.layout.main);
			 // Only this branch looks up the ad view, so ad stays null with main2.
			 ad = findViewById(R.id.adView);
		      ad.setAdListener(this);
		}
		
		hisButton = findViewById(R.id.his);
		hisButton.setOnClickListener(this);
		
		herButton = findViewById(R.id.her);
		herButton.setOnClickListener(this);
		
		heartButton = findViewById(R.id.serce);
		heartButton.setOnClickListener(this);
		heartButton.setBackgroundResource(R.drawable.serce);
		
		drawa = new int[] {R.drawable.a5, R.drawable.a10, R.drawable.a15, R.drawable.a20, R.drawable.a25, R.drawable.a30, R.drawable.a35, R.drawable.a40, R.drawable.a45, R.drawable.a50, R.drawable.a55, 
				R.drawable.a60, R.drawable.a65, R.drawable.a70, R.drawable.a75, R.drawable.a80, R.drawable.a85, R.drawable.a90, R.drawable.a95, R.drawable.a100};
		draws = new int[] {R.drawable.oks5, R.drawable.oks10, R.drawable.oks15, R.drawable.oks20, R.drawable.oks25, R.drawable.oks30, R.drawable.oks35, R.drawable.oks40, R.drawable.oks45, R.drawable.oks50, R.drawable.oks55,
				R.drawable.oks60, R.drawable.oks65, R.drawable.oks70, R.drawable.oks75, R.drawable.oks80, R.drawable.oks85, R.drawable.oks90, R.drawable.oks95, R.drawable.oks100};
	
		
		
				
    }
    protected void onResume() {
		
		// Read on every resume, so changes made in DF apply on return. Format 0 means never
		// chosen, so DF opens over this screen.
		format = preferences.getInt("format", 0);
		if (format == 0) {
			startActivity(new Intent(this, DF.class));
		}
		anim = preferences.getInt("anim", 0);
		super.onResume();
	}
	protected void onDestroy() {
		// Frees the loaded sparkle sound.
		soundpool.release();
		super.onDestroy();
	}
    
    public boolean onCreateOptionsMenu(Menu menu) {		
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu, menu);
		return true;
	}

    public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;

		switch (item.getItemId()) {
		case R.id.df:
			startActivity(new Intent(this, DF.class));
			break;
		default:
			result = false;
		}
		return result;
	}
    
    
    
    /**
     * Both ids build the same dialog opening on 1 January 1990 (picker months count from 0).
     * showDialog reuses a dialog once created, so the shared listener tells the two dates apart by
     * the dialog field.
     */
    protected Dialog onCreateDialog(int id) {
        if(dialog == 0)
        	return new DatePickerDialog(this, mDateSetListener, 1990, 0, 1);   
        else if(dialog == 1)
        	return new DatePickerDialog(this, mDateSetListener, 1990, 0, 1);
        return null;
       
    }
    private DatePickerDialog.OnDateSetListener mDateSetListener = 
            new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int year, 
                                      int monthOfYear, int dayOfMonth) {
                	// Format 0 falls back to day / month / year.
                	if(format == 1 || format == 0)
                		date_selected = String.valueOf(dayOfMonth)+" / "+String.valueOf(monthOfYear+1)+" / "+String.valueOf(year);
                	if(format == 2)
						date_selected = String.valueOf(monthOfYear+1)+" / "+String.valueOf(dayOfMonth)+" / "+String.valueOf(year);
                	if(dialog == 0) {
                			year1 = year;
                    		month1 = monthOfYear+1; 
                    		day1 = dayOfMonth;
                    		hisDatePicked = true;
                    		newDatePicked = true;
                    		hisButton.setText(date_selected);
                	}
                	if(dialog == 1) {
                			year2 = year;
                			month2 = monthOfYear+1; 
                			day2 = dayOfMonth;
                			herDatePicked = true;
                			newDatePicked = true;
                			herButton.setText(date_selected);
                	}
                		
                }
            };
   
            

	public void onClick(View v) {
		 if (v == hisButton) {
	    	 dialog = 0;
	         showDialog(0);
	         // A new pick puts back the plain heart, hiding the old result.
	         heartButton.setBackgroundResource(R.drawable.serce);
	        }
		 if (v == herButton) {
	    	 dialog = 1;
	         showDialog(1);
	         heartButton.setBackgroundResource(R.drawable.serce);
	     }
		 if (v == heartButton) {
	         // newDatePicked is cleared after a result is shown, so tapping the heart again does nothing
	         // until a new date is picked.
	         if((hisDatePicked == true && herDatePicked == true) && newDatePicked == true) {
	        	// Example: 1990-01-01 and 1992-03-02 give 1990*1992 + 1*2 + 1*3 = 3964085; % 100
	        	// is 85, / 5 is 17.0, so wynik is 17 and the a90 or oks90 image shows. The
	        	// remainder is 0 to 99, so wynik stays within 0 to 19, inside both tables.
	        	wynik = (int) Math.floor(((year1*year2) + (day1*day2) + (month1*month2)) % 100 / 5f);
	        	soundpool.play(sparkleID, 0.9f, 0.9f, 1, 0, 1);
	        	if(anim == 0) {
	        		
	        		
	        			
	        			
	        			heartButton.setBackgroundResource(drawa[wynik]);
	        			// Reads back the background just set and starts it; the cast needs the
	        			// drawa images to be frame animations.
	        			AnimationDrawable frameAnimation = (AnimationDrawable)   heartButton.getBackground();
	    	        	frameAnimation.start();
	        		
	        	}
	        	
	        	else {
	        		heartButton.setBackgroundResource(draws[wynik]);
	        	}
	        	
		        newDatePicked=false;
	         }
	         else if((hisDatePicked == true && herDatePicked == true) || newDatePicked == false); //czeka na date
	         else 
	        	 Toast.makeText(this, "Insert dates", Toast.LENGTH_SHORT).show();
	     }
	}
	
	public void onDismissScreen(Ad arg0) {
		
	}
	public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode arg1) {
		
	}

	public void onLeaveApplication(Ad arg0) {
		// onCreate compares against this time, so the next creation of this screen within half a
		// day uses main2.
		preferencesEditor.putLong("adsl", System.currentTimeMillis());
		preferencesEditor.commit();
		
		Toast.makeText(this, "Next ad will show after 12 hours", Toast.LENGTH_SHORT).show();
	}
	public void onPresentScreen(Ad arg0) {
		
	}
	public void onReceiveAd(Ad arg0) {
		
	}

}
