/*
 * Settings screen for the typing test. It reads the stored test time and type from the
 * "TypingSpeedTest" preferences, defaulting to "1 Minute" and "Easy", shows them in two labels,
 * and binds SettingsClickListener modes 0 to 3 to the history, type, time and start controls.
 * TypingSpeedStartTestActivity reads the same keys with the same defaults when a test begins. Each
 * creation also opens the settings dialog at once.
 */
package com.lantalix.master.typetest;

import app.typing.core.BackCallbackHolder;
import app.typing.core.ClickActionListener;
import app.typing.core.InputConfirmListener;
import app.typing.core.SettingsClickListener;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class TypingSpeedTestActivity extends AppCompatActivity{
    
	/**
	 * Static, so one value is shared by every instance for the life of the process.
	 */
	public static String lastSelection;
	public boolean dialogOpen = false;
	
	public ImageView startButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_settings);
	
	dialogOpen = false;

	timeOptionLayout = (LinearLayout) findViewById(R.id.ll_time_option);
	typeOptionLayout = (LinearLayout) findViewById(R.id.ll_type_option);
	historyOptionLayout = (LinearLayout) findViewById(R.id.ll_history_option);
	typeLabel = (TextView) findViewById(R.id.tv_type_label);
	timeLabel = (TextView) findViewById(R.id.tv_time_label);

	prefs = getSharedPreferences("TypingSpeedTest", Context.MODE_PRIVATE);
	// The editor is kept in a public field; onCreate itself writes nothing through it.
	prefsEditor = prefs.edit();
	
	selectedTime = prefs.getString("rox_test_time", "1 Minute");
	selectedType = prefs.getString("rox_test_type", "Easy");

	timeLabel.setText(this.selectedTime);
	typeLabel.setText(this.selectedType);
	
	startButton = (ImageView) findViewById(R.id.btn_back);

	historyOptionLayout.setOnClickListener(
	    new SettingsClickListener(this,0)
	);
	//Select Words Per Minute Test
	typeOptionLayout.setOnClickListener(
	    new SettingsClickListener(this,1)
	);	   

	//Time Option Select
	timeOptionLayout.setOnClickListener(
	    new SettingsClickListener(this,2)
	);
          
	//Display Settings Dialog Box
	showSettingsDialog();

	getOnBackPressedDispatcher().addCallback(this, new BackCallbackHolder(this,6));

	startButton.setOnClickListener(
		new SettingsClickListener(this,3));
    }	
	
	/**
	 * Builds a new Dialog on each call, and the transparent window background lets the layout's
	 * own shape show. The paragraph EditText is handed, together with the dialog, to
	 * InputConfirmListener for the OK row. The cancel row gets ClickActionListener mode 2 with the
	 * dialog.
	 */
	public final void showSettingsDialog()
	{
    	//Settings dialog with a paragraph field
    	final Dialog dialog = new Dialog(TypingSpeedTestActivity.this);
    		
    	dialog.setContentView(R.layout.settings_dialog);
    		
    	dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    		
    	dialog.show();
    		
    	//Paragraph text field
    	final EditText typeCustomText = (EditText) dialog.findViewById(R.id.et_paragraph);
    		
    		
    	// Dialog OK
    	(dialog.findViewById(R.id.ll_ok)).setOnClickListener(
    			new InputConfirmListener(this,typeCustomText,dialog)
    	);
    	
    		//Dialog Cancel
    	(dialog.findViewById(R.id.ll_settings_dialog_cancel)).setOnClickListener(
    		new ClickActionListener(2,dialog)
    	);
    }	
    
	/**
	 * These are assigned in onCreate and stay null until it runs.
	 */
	public LinearLayout timeOptionLayout;
	public LinearLayout typeOptionLayout;
	public LinearLayout historyOptionLayout;
	public TextView timeLabel;
	public TextView typeLabel;
	
	public SharedPreferences prefs;
	public SharedPreferences.Editor prefsEditor;
	public String selectedTime;
	public String selectedType;
}
