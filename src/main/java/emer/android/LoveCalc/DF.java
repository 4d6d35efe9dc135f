/*
 * Settings screen where the user picks a date order and turns the result animation on or off. The
 * choices are saved as ints under "format" (1 or 2) and "anim" (0 or 1) in the preferences file
 * that LoveCalc also reads. onCreate restores the buttons from saved values, each change is queued
 * in one shared editor, and the queue is committed on pause and on stop, so leaving through the
 * finish button still saves.
 */
package emer.android.LoveCalc;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

public class DF extends Activity implements OnCheckedChangeListener, OnClickListener{
	
Button finish;
RadioGroup format, anim;
SharedPreferences preferences;
SharedPreferences.Editor preferencesEditor;
public static final String MY_PREFERENCES = "myPreferences";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.df);
        
        format = findViewById(R.id.format);
        format.setOnCheckedChangeListener(this);
        
        anim = findViewById(R.id.anim);
		anim.setOnCheckedChangeListener(this);
		
		// Same file name as LoveCalc.MY_PREFERENCES, so both screens read and write the same keys.
		preferences = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE);
		preferencesEditor = preferences.edit();
		
		// Runs after the listeners are attached, so checking a button here queues again the value
		// it just read. A format of 0 (never chosen) leaves both format buttons unchecked, while
		// anim 0 checks "on".
		fillUIFromPreferences();
		
		finish = findViewById(R.id.finish);
		finish.setOnClickListener(this);
        
    }
    protected void onPause() {
		// Writes the queued choices; onStop commits again for changes made after pausing.
		preferencesEditor.commit();
		super.onPause();
	}
    
    
	protected void onStop() {
		preferencesEditor.commit();
		super.onStop();
	}
	private void fillUIFromPreferences() {
		int del = preferences.getInt("format", 0);
		if(del == 1) {
			format.check(R.id.dmr);
		}
		else if(del == 2) {
			format.check(R.id.mdr);
		}
		int animation = preferences.getInt("anim", 0);
		if(animation == 0) {
			anim.check(R.id.on);
		}
		else if(animation == 1) {
			anim.check(R.id.off);
		}
	}  
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
			case R.id.dmr:
				preferencesEditor.putInt("format", 1);
				break;
			case R.id.mdr:
				preferencesEditor.putInt("format", 2);
				break;
			case R.id.on:
				preferencesEditor.putInt("anim", 0);
				break;
			case R.id.off:
				preferencesEditor.putInt("anim", 1);
				break;
			
			
		}
	}
	public void onClick(View v) {
		if (v == finish) {
			finish();
		}
	}
	
	
}
