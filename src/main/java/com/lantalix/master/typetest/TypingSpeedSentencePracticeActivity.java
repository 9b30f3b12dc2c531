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

import d.h_2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

/**
 * Sentence practice screen: shows one stored easy paragraph, highlights the word expected next,
 * and passes typing to a PracticeTextWatcher created with mode 1.
 */
public class TypingSpeedSentencePracticeActivity extends h_2{
	public String[] paragraphList;

	/* Typed Sentence */
	public int totalTyped=0;//Total Typed Characters
	public int wordsTyped=0;//Total number of Words Typed
	public int charsTyped=0;//Total number of Characters Typed
    public int errorCount=0;//Number of Words Error;
    /**
     * Error limit is final, so every session uses the same value of 7.
     */
    public final int maxErrors = 7;
    public int keyCount=0;

	public int sentenceIndex, sentenceCount;
	public Random random;
	public String nextSentence = "";
	public String[] sentenceList;
	public EditText etType;
	public int totalSeconds, elapsedSeconds;
	public String sentence;
	public boolean finished;
	
	public TextView elapsedView, timerView, statusView, accuracyView, sentenceView, wordsPerMinuteView, errorsView;
	
	//Highlight class variables
	public String correctColor, wrongColor,highlightColor, currentColor;
	public int errorIndex, cursorPosition, typedCount, correctCount, wrongCount;
	public int startIndex, endIndex, typedLimit;
	
	public String typedBuffer=new String();

    //Database
    public TypingSpeedDbHelper db;

    public LinearLayout resultLayout;

    public int pendingCount;
    public int typedSentence;
    /**
     * Pattern gives two-digit day and month, four-digit year and 24-hour time, separated by
     * slashes and colons.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
    /**
     * Captured when the instance is constructed, before onCreate runs.
     */
    public final Date startDate = new Date();

    // Timestamps that are created but not kept
    {
        new Date();
        startDate.getTime();
    }

    public String formattedDate = "";
    public ImageView nextBtn;

    public int sessionId=0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_sentence_practice);

	random = new Random();
	this.correctColor = "#49a554";

	this.wrongColor = "#a54955";

	// Eight hex digits are read by Color.parseColor as AARRGGBB, so alpha is 0x00 and this
	// background is fully transparent.
	this.highlightColor = "#00afffcf";

	this.currentColor = "#f0bb55";
	wordsPerMinuteView = (TextView) findViewById(R.id.tv_wpm_practice);//Words per minute
	errorsView = (TextView) findViewById(R.id.tv_errors);//Total number of errors view
	elapsedView = (TextView) findViewById(R.id.tv_time_practice);//Time view
	timerView = (TextView) findViewById(R.id.tv_timer_practice);//Timer view
	sentenceView = (TextView) findViewById(R.id.tv_sentence);//Sentence view
	etType = (EditText) findViewById(R.id.et_type);//EditText
	TextView titleView = (TextView) findViewById(R.id.tv_practice_title);
	accuracyView = (TextView) findViewById(R.id.tv_accuracy);//Accuracy view
	TextView wordsLabel = (TextView) findViewById(R.id.tv_words_label);
	statusView = (TextView) findViewById(R.id.tv_status);
    resultLayout =(LinearLayout) findViewById(R.id.ll_results);//result layout


    nextBtn = (ImageView) findViewById(R.id.btn_back);

    resultLayout.setVisibility(View.GONE);

    etType.setSingleLine();

    etType.requestFocus();

    formattedDate = dateFormat.format(startDate);

    /*
    Handle back press
     */
    i().a(this, new BackCallbackHolder(this,4));

    // Keyboard editor action
    etType.setOnEditorActionListener(
            new DoneKeyListener(this,1)
    );
    
    // nextInt(10) yields 0..9, so sentenceIndex is always 1..10.
    sentenceIndex = random.nextInt(10) + 1;

    //Create database instance
    db=new TypingSpeedDbHelper(getBaseContext());

    //Check if database is available
    db.ensureDatabase();
    // The database must be prepared here, before getEasyParagraph reads from it.
    db.check();

    //Getting easy paragraph
    sentence = db.getEasyParagraph(sentenceIndex);
    sentenceView.setText(sentence);

    // end is the length of the first whitespace-separated token, so only the first word is
    // highlighted; "The cat sat" gives 0..3. A leading space makes the first token empty and end
    // 0, so nothing is highlighted.
    int start =0, end = sentence.split("\\s+")[0].length();
    this.highlightText(this.currentColor, sentenceView.getText().toString(), start, end);

    nextBtn.setOnClickListener(
	new ClickActionListener(1, this)
    );

    etType.addTextChangedListener(
	    new PracticeTextWatcher(this,1)
    );
}

    /**
     * Hides the soft keyboard for v's window and does nothing if the input service is unavailable.
     */
    public void hideKeyboard_typingSpeed(View v) {
	InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
	if (imm != null) {
	    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}
    }

    /**
     * Replaces the sentence view text with a fresh copy where only [start, end) gets the colour
     * and background, so earlier highlights are dropped. start and end must lie within text or
     * setSpan throws, and color must be a string Color.parseColor accepts.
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
