/*
 * Sets up a sentence-practice session: it picks a random easy paragraph number from 1 to 10, loads
 * that paragraph from TypingSpeedDbHelper, shows it with its first word highlighted, and attaches
 * the back, editor-action, click and text-change handlers. Each handler is built with this
 * activity and a mode number, which is 1 except for the back callback, which uses 4. Session state
 * sits in public fields, and the handler objects receive a reference to this activity. Each call
 * to highlightText redraws the paragraph with one coloured range.
 */
package com.lantalix.master.typetest;

import app.typing.core.PracticeTextWatcher;
import app.typing.core.BackCallbackHolder;
import app.typing.core.ClickActionListener;
import app.typing.core.DoneKeyListener;
import app.typing.core.TypingSpeedDbHelper;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class TypingSpeedSentencePracticeActivity extends AppCompatActivity{
	public String[] textWords;

	/* Typed Sentence */
	public int speedCount=0;//Words counted for the speed
	public int wordCount=0;//Total number of Words Typed
	public int accuracy=0;//Percent of words typed correctly
    public int wordError=0;//1 while the word being typed is wrong
    /**
     * Words per page is final, so every session uses the same value of 7.
     */
    public final int wordsPerPage = 7;
    public int timerStarted=0;

	/**
	 * sentenceNumber is the row key passed to getEasyParagraph; textOffset starts at 0 like every
	 * int field.
	 */
	public int sentenceNumber, textOffset;
	public Random random;
	public String currentTime = "";
	public String[] sentenceWords;
	public EditText inputField;
	public int startSecond, currentSecond;
	public String practiceText;
	public boolean pageChanged;
	
	public TextView correctView, typedTextView, resultTextView, accuracyView, sentenceView, speedView, wrongView;
	
	//Highlight class variables
	public String correctColor, wrongColor,highlightColor, currentColor;
	/**
	 * All of these start at zero; onCreate assigns none of them.
	 */
	public int startMinute, currentMinute, wordsPerMinute, correctCount, wrongCount;
	/**
	 * Character offsets into the paragraph shown in sentenceView, of the kind highlightText takes
	 * as its start and end arguments.
	 */
	public int wordStart, wordEnd, nextWordStart;
	
	public String typedInput=new String();

    //Database
    public TypingSpeedDbHelper textSource;

    public LinearLayout resultsPanel;

    public int nextWordEnd;
    public int startHour;
    /**
     * The pattern gives day/month/year followed by a 24-hour time with seconds.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
    /**
     * Created with the activity instance, so it holds the moment the object was constructed,
     * before onCreate runs.
     */
    public final Date startDate = new Date();

    // Timestamps that are created but not kept
    {
        new Date();
        startDate.getTime();
    }

    public String startTime = "";
    public ImageView nextBtn;

    public int currentHour=0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_sentence_practice);

	random = new Random();
	this.correctColor = "#49a554";

	this.wrongColor = "#a54955";

	this.highlightColor = "#00afffcf";

	this.currentColor = "#f0bb55";
	speedView = (TextView) findViewById(R.id.tv_wpm_practice);//Words per minute
	wrongView = (TextView) findViewById(R.id.tv_errors);//Total number of errors view
	correctView = (TextView) findViewById(R.id.tv_time_practice);//Correct words view
	typedTextView = (TextView) findViewById(R.id.tv_timer_practice);//Typed text view
	sentenceView = (TextView) findViewById(R.id.tv_sentence);//Sentence view
	inputField = (EditText) findViewById(R.id.et_type);//EditText
	TextView titleView = (TextView) findViewById(R.id.tv_practice_title);
	accuracyView = (TextView) findViewById(R.id.tv_accuracy);//Accuracy view
	TextView wordsLabel = (TextView) findViewById(R.id.tv_words_label);
	resultTextView = (TextView) findViewById(R.id.tv_status);
    resultsPanel =(LinearLayout) findViewById(R.id.ll_results);//result layout


    nextBtn = (ImageView) findViewById(R.id.btn_back);

    resultsPanel.setVisibility(View.GONE);

    inputField.setSingleLine();

    inputField.requestFocus();

    // startTime fixes the session start as text once, here; later changes to the clock do not
    // alter it.
    startTime = timeFormat.format(startDate);

    /*
    Handle back press
     */
    getOnBackPressedDispatcher().addCallback(this, new BackCallbackHolder(this,4));

    // Keyboard editor action
    inputField.setOnEditorActionListener(
            new DoneKeyListener(this,1)
    );
    
    // nextInt(10) yields 0..9, so sentenceNumber is always 1..10.
    sentenceNumber = random.nextInt(10) + 1;

    //Create database instance
    textSource=new TypingSpeedDbHelper(getBaseContext());

    //Check if database is available
    textSource.ensureDatabase();
    textSource.probeDatabase();

    //Getting easy paragraph
    practiceText = textSource.getEasyParagraph(sentenceNumber);
    sentenceView.setText(practiceText);

    // Splitting on runs of whitespace makes the first word's length the end of the first
    // highlight; for "Quick brown fox" end is 5, so characters 0 to 4 are marked. A paragraph that
    // starts with whitespace yields an empty first piece and an end of 0.
    int start =0, end = practiceText.split("\\s+")[0].length();
    // This replaces the plain text just set with a spanned copy of the same characters.
    this.highlightText(this.currentColor, sentenceView.getText().toString(), start, end);

    nextBtn.setOnClickListener(
	new ClickActionListener(1, this)
    );

    inputField.addTextChangedListener(
	    new PracticeTextWatcher(this,1)
    );
}

    /**
     * Uses the given view's window token, so any view attached to this window works; the hide is
     * skipped when the input method service is unavailable.
     */
    public void hideKeyboard_typingSpeed(View v) {
	InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
	if (imm != null) {
	    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}
    }

    /**
     * Builds a fresh SpannableString from plain text, so only [start, end) is coloured and earlier
     * highlights are gone; start and end must satisfy 0 <= start <= end <= text.length() or
     * setSpan throws.
     */
    public final void highlightText(String color, String text, int start, int end)
    {
		SpannableStringBuilder ssb = new SpannableStringBuilder();
		SpannableString redSpannable= new SpannableString(text);
		redSpannable.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, 0);
		// The background always uses highlightColor, while the foreground colour comes from the
		// caller.
		redSpannable.setSpan(new BackgroundColorSpan(Color.parseColor(this.highlightColor)), start, end, 0);
		ssb.append(redSpannable);
		sentenceView.setText(ssb, TextView.BufferType.SPANNABLE);
    }
}
