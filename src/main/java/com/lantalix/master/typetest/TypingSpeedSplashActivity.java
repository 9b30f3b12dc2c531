/*
 * Shows the splash layout under a translucent status bar, opens the "pref_ads" and
 * "green_movesdcard" preference files, and posts DelayedRunnable with mode 1 to run on the main
 * thread after 2500 ms.
 */
package com.lantalix.master.typetest;

import common.DelayedRunnable;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

public class TypingSpeedSplashActivity extends Activity{
		public SharedPreferences adPreferences;
		@Override
	public final void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
		    getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		    setContentView(R.layout.splash);
    	    
		    adPreferences = getSharedPreferences("pref_ads", 0);
		    SharedPreferences.Editor adsEditor = adPreferences.edit();
		    
		    SharedPreferences.Editor Editor = getSharedPreferences("green_movesdcard", 0).edit();
		    
		    
		    adPreferences.getInt("ads_const", 0);
		    
		    
		    new Handler().postDelayed(new DelayedRunnable(1, this), 2500);
	}

		@Override
		public final void onBackPressed() {
	    super.onBackPressed();
	    moveTaskToBack(true);
	    this.finish();
	    android.os.Process.killProcess(android.os.Process.myPid());
	    System.exit(0);
	}
}
