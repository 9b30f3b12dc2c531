/*
 * Runs a character typing practice screen. onCreate finds the views and hides the stats panel. It
 * then formats the start time, picks lesson 1 to 10 at random, loads that lesson's text through
 * TypingSpeedDbHelper and shows its first word. Last, it attaches the editor-action, text-change,
 * back and icon listeners, each built with this activity. highlightText redraws the typed input,
 * coloring the characters that differ from a target sentence.
 */
package com.lantalix.master.typetest;

import app.typing.core.BackCallbackHolder;
import app.typing.core.ClickActionListener;
import app.typing.core.DoneKeyListener;
import app.typing.core.PracticeTextWatcher;
import app.typing.core.TypingSpeedDbHelper;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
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

public class TypingSpeedCharacterPracticeActivity extends AppCompatActivity {
    public ImageView actionIcon;
    public TextView correctView;
    public TextView wrongView;
    public TextView accuracyView;
    public TextView speedView;
    public TextView typedTextView;
    public TextView infoText;
    public LinearLayout statsPanel;
    public EditText inputField;
    /**
     * Set when the activity object is constructed, so startTime records that moment rather than
     * the moment onCreate runs.
     */
    public final Date startDate = new Date();
    public Random random;
    public int attemptCount;
    public TypingSpeedDbHelper textSource;
    public TextView currentCharacterView;
    public int lessonNumber;
    public String practiceText;
    public String[] characters;
    public int position = 0;
    public int speedCount;
    public int charsPerMinute;
    /**
     * Uses the default locale to format day/month/year with 24-hour time.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
    public String startTime;
    public int accuracy;
    public int correctCount = 0;
    public int wrongCount = 0;
    public int timerStarted;
    public int startSecond = 0;
    public int currentSecond = 0;
    public String typedInput = new String();
    public int currentMinute;
    public String currentTime;
    public int startHour, startMinute, currentHour;

    /**
     * startTime and currentTime stay empty until onCreate fills startTime.
     */
    public TypingSpeedCharacterPracticeActivity() {
        new Date();
        this.startDate.getTime();
        this.currentTime = "";
        this.currentMinute = 0;
        this.startTime = "";
    }

    public void hideKeyboard_typingSpeed(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.demo_typingskill_batch);
        this.random = new Random();

        this.correctView = (TextView) findViewById(R.id.txt_typing_skill_word_group_item_text_1);
        this.speedView = (TextView) findViewById(R.id.txt_typing_skill_word_group_item_text_4);
        this.wrongView = (TextView) findViewById(R.id.txt_typing_skill_word_group_item_text_2);
        this.accuracyView = (TextView) findViewById(R.id.txt_typing_skill_word_group_item_text_3);

        this.currentCharacterView = (TextView) findViewById(R.id.txt_text_typing_skill_paragraph_show_target);
        this.inputField = (EditText) findViewById(R.id.txt_edit_typing_skill);
        TextView titleText = (TextView) findViewById(R.id.txt_typing_skill_section_group_title);

        this.infoText = (TextView) findViewById(R.id.txt_text_typing_skill_paragraph_show_info);
        TextView wpmText = (TextView) findViewById(R.id.txt_text_typing_speed_show_paragraph_item_wpm);
        this.typedTextView = (TextView) findViewById(R.id.txt_typing_skill_paragraph_show);
        LinearLayout resultLayout2 = (LinearLayout) findViewById(R.id.txt_layout_batch_typing_skill_result_txt);
        this.actionIcon = (ImageView) findViewById(R.id.ic_info_dialog);
        this.statsPanel = resultLayout2;
        resultLayout2.setVisibility(LinearLayout.GONE);

        // With a single line, the Enter key sends an editor action, which DoneKeyListener
        // receives, instead of inserting a newline.
        this.inputField.setSingleLine();
        this.inputField.requestFocus();

        this.startTime = this.timeFormat.format(this.startDate);

        this.inputField.setOnEditorActionListener(new DoneKeyListener(this, 0));
        // nextInt(10) returns 0..9, so lessonNumber is 1..10.
        this.lessonNumber = this.random.nextInt(10) + 1;

        TypingSpeedDbHelper typingSpeedDbHelper = new TypingSpeedDbHelper(getBaseContext());
        this.textSource = typingSpeedDbHelper;
        // Both preparation calls run before getCharacter reads the lesson text.
        typingSpeedDbHelper.ensureDatabase();
        this.textSource.probeDatabase();

        this.practiceText = this.textSource.getCharacter(this.lessonNumber);
        // Splits on runs of whitespace. Leading whitespace in practiceText produces an empty first
        // element, which would be shown first.
        String[] split = this.practiceText.split("\\s+");
        this.random.nextInt(15);
        // position is still 0 here. Even an empty lesson text splits into one empty element, so
        // index 0 exists.
        this.currentCharacterView.setText(split[this.position]);
        // The first word (index 0) is shown here, so position now points at the next word, index
        // 1.
        this.position++;

        this.inputField.addTextChangedListener(new PracticeTextWatcher(this, 0));

        // Registered with this activity as owner, so the callback is active only while the
        // activity is started and is removed when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackCallbackHolder(this, 0));
        this.actionIcon.setOnClickListener(new ClickActionListener(0, this));
    }


    /**
     * Only the first accuracy characters are compared, so both strings need at least that many, or
     * charAt throws StringIndexOutOfBoundsException. A mismatch at index i gets a color span from
     * i to i + 1. The local wrongCount only holds that end index and leaves the field untouched.
     * Example: input "cat" against "cut" with accuracy 3 colors only the "a".
     */
    public final void highlightText(int accuracy, String resultSentence, String input) {
        SpannableStringBuilder spanOutputText = new SpannableStringBuilder();
        SpannableString spanStartNew = new SpannableString(input);
        int wrongCount = 0;
        for (int i = 0; i < accuracy; i++) {
            if (input.charAt(i) != resultSentence.charAt(i)) {
                wrongCount = i + 1;
                spanStartNew.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.typewriter_invalid_char)), i, wrongCount, 0);
            }
        }
        spanOutputText.append((CharSequence) spanStartNew);
        // SPANNABLE keeps the color spans attached to the shown text.
        this.typedTextView.setText(spanOutputText, TextView.BufferType.SPANNABLE);
    }


}
