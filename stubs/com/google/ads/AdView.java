// Stand-in for the ad SDK (com.google.ads): a plain banner that loads nothing. Tapping it
// leaves the application, as tapping a real ad does, and tells the listener so.
package com.google.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class AdView extends TextView implements Ad, View.OnClickListener {
	private AdListener listener;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setText("Ad");
		setGravity(Gravity.CENTER);
		setTextColor(Color.BLACK);
		setBackgroundColor(Color.LTGRAY);
		setOnClickListener(this);
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void onClick(View v) {
		if (listener != null) {
			listener.onLeaveApplication(this);
		}
	}
}
