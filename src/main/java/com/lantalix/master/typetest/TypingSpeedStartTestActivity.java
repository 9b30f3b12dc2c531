package com.lantalix.master.typetest;

import common.DelayedRunnable;

import app.typing.core.PracticeTextWatcher;
import app.typing.core.BackCallbackHolder;
import app.typing.core.DoneKeyListener;
import app.typing.core.TypingSpeedDbHelper;
import app.typing.core.StartTestClickListener;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

/**
 * Timed test screen: loads a paragraph for the stored difficulty, counts down the stored duration
 * and highlights the word expected next.
 */
public class TypingSpeedStartTestActivity extends AppCompatActivity  {

	/* Physical Components */
	public TextView timerView;
	public EditText inputField;
	public TextView sentenceView;
	public TextView resultTextView;
    public ImageView nextButton;
    public LinearLayout timeOptionLayout;
    public LinearLayout typeOptionLayout;

	/* Test Paragraph */
	public String[] textWords;
	public String[] sentenceWords;
	public String practiceText;
	public String typedWords;

	/* Typed Sentence */
	public int timerStarted = 0;// 1 once the first edit starts the clock
    public int wordError = 0;// 1 while the word being typed is wrong

    /**
     * Words per page is final, so every test uses the same value of 7.
     */
    public final int wordsPerPage = 7;

    public int speedCount = 0;

    public String typedInput = new String();

    public int accuracy = 0;
    public int textOffset = 0;
	
	/* Timer */
	public boolean finishedFlag = false;
	public final Handler timerHandler = new Handler();
	public boolean pageChanged;
	
	public int currentMinute;

    //Use Random class
    public Random random;

    public int sentenceNumber,wordCount;

    //Settings
    public SharedPreferences prefs;
    public String selectedTime;
    public String selectedType;

    //Database
    public TypingSpeedDbHelper textSource;

    //Highlight colors
    public String correctColor, wrongColor, currentColor, highlightColor;
		
	//Operational Fields
	public int wordStart, wordEnd, nextWordStart, nextWordEnd;
	public int correctCount, wrongCount, startHour, startMinute, startSecond, currentHour;
	/**
	 * Countdown length in milliseconds, set from selectedTime below.
	 */
	public int remainingMs;
	public int currentSecond;

    public void hideKeyboard_typingSpeed(View v) {
	InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
	if (imm != null) {
	    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}
    }

    @Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start_test);

        /**************Random Number Generator*******************/
        //Create Random class instance
        random = new Random();

        /**************String Values for highlighting text*******************/

		this.correctColor = "#49a554";

		this.wrongColor = "#a54955";

		this.highlightColor = "#00afffcf";

		this.currentColor = "#f0bb55";

		/************************************************************/
		timeOptionLayout = (LinearLayout) findViewById(R.id.ll_start_time_option);
		typeOptionLayout = (LinearLayout) findViewById(R.id.ll_start_type_option);
		LinearLayout resultLayout = (LinearLayout) findViewById(R.id.ll_ok);
		timerView = (TextView) findViewById(R.id.tv_timer_start_test);
		sentenceView = (TextView) findViewById(R.id.tv_sentence);
		inputField = (EditText) findViewById(R.id.et_type);
		resultTextView = (TextView) findViewById(R.id.tv_status);
		
		inputField.setSingleLine();
		inputField.requestFocus();
		nextButton = (ImageView) findViewById(R.id.btn_back);

		/***********Editor Interface**************************************/
		inputField.setOnEditorActionListener(
		    new DoneKeyListener(this,2)
		);

		//Generate Random number from 1 to 100
		sentenceNumber = random.nextInt(100)+1;//To avoid index zero

		//Create database instance
		textSource=new TypingSpeedDbHelper(getBaseContext());

		//Check if database is available
		textSource.ensureDatabase();
		// The database must be prepared here, before any of the paragraph reads below.
		textSource.probeDatabase();

		prefs = getSharedPreferences("TypingSpeedTest", Context.MODE_PRIVATE);
		prefs.edit();
		
		// Defaults apply when nothing is stored yet. Values are matched by exact string below. An
		// unmatched type leaves practiceText null, and an unmatched time leaves remainingMs at 0
		// and the timer text unchanged.
		selectedTime = prefs.getString("rox_test_time", "1 Minute");
		selectedType = prefs.getString("rox_test_type", "Easy");
        
		if(selectedType.equals("Easy"))
		{
			//Set Easy paragraph to start typing
			practiceText = textSource.getEasyParagraph(sentenceNumber);
		}
            
        if(selectedType.equals("Medium"))
        {
        	//Set Medium paragraph to start typing
        	SQLiteDatabase readableDb = textSource.getReadableDatabase();
        	// Medium is read by a direct query on serialNo rather than through the helper. If no
        	// row matches, paragraph stays an empty string.
        	Cursor mediumCursor = readableDb.rawQuery("select paraStrMedium from sampleTypingData where serialNo = " + sentenceNumber, null);
        	String paragraph = new String();
        	if (mediumCursor.moveToFirst()) {
        		paragraph = mediumCursor.getString(mediumCursor.getColumnIndex("paraStrMedium"));
        	}
        	// The cursor and the readable handle are closed once the single value has been copied out.
        	mediumCursor.close();
        	readableDb.close();
        	practiceText = paragraph;
        }
            
		if(selectedType.equals("Hard"))
		{
			//Set Hard paragraph to start typing
			practiceText = textSource.getHardParagraph(sentenceNumber);
		}
		
		
		//Set the timer from the chosen test time
		if(selectedTime.equals("1 Minute"))
			{
				timerView.setText("01:00");
				remainingMs = 60000;			
			}
		
		if(selectedTime.equals("2 Minutes"))
			{
				timerView.setText("02:00");
				remainingMs = 120000;			
			}
		
		if(selectedTime.equals("5 Minutes"))
			{
				timerView.setText("05:00");
				remainingMs = 300000;			
			}
		
		if(selectedTime.equals("10 Minutes"))
			{
				timerView.setText("10:00");
				remainingMs = 600000;			
			}
		
		if(selectedTime.equals("15 Minutes"))
			{
				timerView.setText("15:00");
				remainingMs = 900000;			
			}
		
		if(selectedTime.equals("20 Minutes"))
			{
				timerView.setText("20:00");
				remainingMs = 1200000;			
			}
		
		if(selectedTime.equals("25 Minutes"))
			{
				timerView.setText("25:00");
				remainingMs = 1500000;			
			}
				
		if(selectedTime.equals("30 Minutes"))
			{
				timerView.setText("30:00");
				remainingMs = 1800000;			
			}
		
		// Cleared before the timer starts so the first tick treats the test as running.
		finishedFlag = false;
		
		timeOptionLayout.setOnClickListener(
				new StartTestClickListener(this,0)
		);
		
		typeOptionLayout.setOnClickListener(
				new StartTestClickListener(this,1)
		);

		//Set paragraph to textview
		sentenceView.setText(this.practiceText);

		//Start Highlighting text
		int start =0, end = this.practiceText.split("\\s+")[0].length();
		this.highlightText(this.currentColor, this.sentenceView.getText().toString(), start, end);

		inputField.addTextChangedListener(
			new PracticeTextWatcher(this,2)
		);

		//Start Timer
		timerHandler.postDelayed(
		    new DelayedRunnable(2, this),	1000);

		//Handle back press
		getOnBackPressedDispatcher().addCallback(this, new BackCallbackHolder(this,5));

		//Next Button
		nextButton.setOnClickListener(
		    new StartTestClickListener(this,2)
		);
	}

	/**
	 * Rebuilds sentenceView's text so only [start, end) is coloured, dropping earlier spans.
	 * start and end must lie within text or setSpan throws.
	 */
	public final void highlightText(String color, String text, int start, int end)
    {
		SpannableStringBuilder ssb = new SpannableStringBuilder();
		SpannableString redSpannable= new SpannableString(text);

		redSpannable.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, 0);

		redSpannable.setSpan(new BackgroundColorSpan(Color.parseColor(this.highlightColor)), start, end, 0);

		ssb.append(redSpannable);

		sentenceView.setText(ssb, TextView.BufferType.SPANNABLE);
    }
}
