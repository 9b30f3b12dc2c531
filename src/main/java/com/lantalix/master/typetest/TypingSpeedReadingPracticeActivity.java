/*
 * Runs a reading-pace screen that shows a paragraph a few words at a time. onCreate joins six
 * randomly chosen hard paragraphs into paragraphBuilder. It attaches a ReadingPracticeListener,
 * numbered 0 to 4, to the option view, the finish view, the two layouts and the back icon.
 * updateDisplay shows the next paragraphType words from readPosition, advances readPosition and
 * writes tickInterval into timerText as mm:ss. onDestroy cancels readingTimer if one was started.
 */
package com.lantalix.master.typetest;

import app.typing.core.BackCallbackHolder;
import app.typing.core.ReadingPracticeListener;
import app.typing.core.TypingSpeedDbHelper;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;
import java.util.Random;

public class TypingSpeedReadingPracticeActivity extends AppCompatActivity {
    public StringBuilder paragraphBuilder;
    public TypingSpeedDbHelper dbHelper;
    public int groupStart = 0;
    public ImageView backIcon;
    public TextView displayText;
    public LinearLayout finishView, layoutA, layoutB, optionsLayout;
    public int paragraphType = 1;
    public TextView paragraphTypeText;
    public TextView timerText;
    public TextView wpmText;
    /**
     * updateDisplay reads this as milliseconds and divides it by 1000 for the shown time.
     */
    public int tickInterval = 1000;
    /**
     * 600000 ms is ten minutes.
     */
    public long millisRemaining = 600000;
    public String[] words;
    public final Random random = new Random();
    /**
     * Index of the next word to show; updateDisplay advances it by paragraphType.
     */
    public int readPosition = 0;
    public int serialNo;
    /**
     * The countdown that the start control started last; null until then.
     */
    public CountDownTimer readingTimer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.hard_typing_demo_layout);
        this.displayText = (TextView) findViewById(R.id.scrn_typing_speed_show_paragraph_main);
        this.timerText = (TextView) findViewById(R.id.scrn_typing_speed_show_time_txt);
        this.optionsLayout = (LinearLayout) findViewById(R.id.scrn_typing_speed_option_hard_typing);
        this.layoutA = (LinearLayout) findViewById(R.id.scrn_typing_speed_hard_typing_layout1);
        this.layoutB = (LinearLayout) findViewById(R.id.scrn_typing_speed_hard_typing_layout2);
        this.finishView = (LinearLayout) findViewById(R.id.scrn_typing_layout_time_end_button);
        this.wpmText = (TextView) findViewById(R.id.scrn_typing_speed_show_running_speed);
        this.paragraphTypeText = (TextView) findViewById(R.id.scrn_typing_speed_show_running_accuracy);
        getSharedPreferences("pref_ads", 0).getInt("ads_const", 0);
        getSharedPreferences("green_movesdcard", 0).edit();

        // nextInt(100) + 1 gives 1 to 100. The six draws are independent, so the same paragraph
        // can be picked more than once.
        int wordIndex1 = this.random.nextInt(100) + 1;
        this.serialNo = wordIndex1;

        this.dbHelper = new TypingSpeedDbHelper(getBaseContext());
        this.backIcon = (ImageView) findViewById(R.id.ic_info_dialog);

        StringBuilder stringBuilder2 = new StringBuilder("");
        this.paragraphBuilder = stringBuilder2;
        this.dbHelper.ensureDatabase();
        this.dbHelper.probeDatabase();
        // append returns the same builder, so this local refers to paragraphBuilder and the
        // appends below add to it. The helper itself is still reached through this.dbHelper.
        StringBuilder dbHelper = this.paragraphBuilder.append(this.dbHelper.getHardParagraph(this.serialNo));

        int wordIndex2 = this.random.nextInt(100) + 1;
        this.serialNo = wordIndex2;
        // Paragraphs are joined with no separator, so the later word split breaks between two of
        // them only where the text itself has whitespace.
        dbHelper.append(this.dbHelper.getHardParagraph(this.serialNo));

        int wordIndex3 = this.random.nextInt(100) + 1;
        this.serialNo = wordIndex3;
        dbHelper.append(this.dbHelper.getHardParagraph(this.serialNo));

        int wordIndex4 = this.random.nextInt(100) + 1;
        this.serialNo = wordIndex4;
        dbHelper.append(this.dbHelper.getHardParagraph(this.serialNo));

        int wordIndex5 = this.random.nextInt(100) + 1;
        this.serialNo = wordIndex5;
        dbHelper.append(this.dbHelper.getHardParagraph(this.serialNo));

        int wordIndex62 = this.random.nextInt(100) + 1;
        this.serialNo = wordIndex62;
        dbHelper.append(this.dbHelper.getHardParagraph(this.serialNo));

        // Each view's listener gets this activity and its own number: 0 for options, 1 for finish,
        // 2 and 3 for the two layouts, 4 for the back icon.
        this.optionsLayout.setOnClickListener(new ReadingPracticeListener(this, 0));

        this.finishView.setOnClickListener(new ReadingPracticeListener(this, 1));

        this.layoutA.setOnClickListener(new ReadingPracticeListener(this, 2));

        this.layoutB.setOnClickListener(new ReadingPracticeListener(this, 3));

        getOnBackPressedDispatcher().addCallback(this, new BackCallbackHolder(this, 3));

        this.backIcon.setOnClickListener(new ReadingPracticeListener(this, 4));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A closed screen stops its countdown.
        if (this.readingTimer != null) this.readingTimer.cancel();
    }

    /**
     * Shows paragraphType consecutive words starting at readPosition and advances readPosition by
     * that many. The
     * whole paragraph is split again on each call.
     */
    public final void updateDisplay() {
        Log.d("word_time", "" + this.tickInterval);

        // Integer division: tickInterval 75000 gives 75 seconds, shown as "01:15", and 1000 gives
        // "00:01". Any remainder under a second is dropped.
        int seconds = this.tickInterval / 1000;
        int minutes = seconds / 60;
        int secs = seconds % 60;

        // The paragraph is split again on every call, so a change to paragraphBuilder shows up at
        // the next update. Leading whitespace would make words[0] empty.
        this.words = this.paragraphBuilder.toString().split("\\s+");
        int len = this.words.length;
        // Only readPosition is checked, so words must hold at least readPosition + paragraphType
        // entries. With paragraphType 5 and readPosition 300, indexes 300 to 304 are read.
        if (this.readPosition > 300) {
            // Past 300, no words are shown: the reset prompt replaces the text and the finish view
            // replaces the options view.
            this.displayText.setText("Tap to Reset");
            this.optionsLayout.setVisibility(ImageView.GONE);
            this.finishView.setVisibility(ImageView.VISIBLE);
        } else {
            // Only paragraphType values 1 to 5 change the text. Any other value leaves it unchanged
            // but still updates the timer.
            if (this.paragraphType == 1) {
                int i = this.readPosition;
                String[] strArr = this.words;
                // Post-increment: the word at the old readPosition is shown, then readPosition
                // moves on by one.
                this.readPosition = i + 1;
                this.displayText.setText(strArr[i]);
            }
            if (this.paragraphType == 2) {
                String[] strArr2 = this.words;
                int i2 = this.readPosition;
                // groupStart ends on the last word shown, which is one less than the advanced
                // readPosition.
                this.groupStart = i2;
                int j = this.groupStart;
                this.groupStart = j + 1;
                StringBuilder append = new StringBuilder().append(strArr2[j]).append(" ").append(strArr2[this.groupStart]);
                this.readPosition = i2 + 2;
                this.displayText.setText(append.toString());
            }
            if (this.paragraphType == 3) {
                String[] strArr3 = this.words;
                int i3 = this.readPosition;
                this.groupStart = i3;
                int j2 = this.groupStart;
                this.groupStart = j2 + 1;
                StringBuilder append2 = new StringBuilder().append(strArr3[j2]).append(" ").append(strArr3[this.groupStart]).append(" ");
                this.groupStart++;
                StringBuilder append3 = append2.append(strArr3[this.groupStart]);
                // Example: readPosition 6 shows words 6, 7 and 8, leaving groupStart at 8 and
                // readPosition at 9.
                this.readPosition = i3 + 3;
                this.displayText.setText(append3.toString());
            }
            if (this.paragraphType == 4) {
                String[] strArr4 = this.words;
                int i4 = this.readPosition;
                this.groupStart = i4;
                int j3 = this.groupStart;
                this.groupStart = j3 + 1;
                StringBuilder append4 = new StringBuilder().append(strArr4[j3]).append(" ").append(strArr4[this.groupStart]).append(" ");
                this.groupStart++;
                StringBuilder append5 = append4.append(strArr4[this.groupStart]).append(" ");
                this.groupStart++;
                StringBuilder append6 = append5.append(strArr4[this.groupStart]);
                // Same pattern for four words: from readPosition 10, words 10 to 13 are shown and
                // readPosition becomes 14.
                this.readPosition = i4 + 4;
                this.displayText.setText(append6.toString());
            }
            if (this.paragraphType == 5) {
                String[] strArr5 = this.words;
                int i5 = this.readPosition;
                this.groupStart = i5;
                int j4 = this.groupStart;
                this.groupStart = j4 + 1;
                StringBuilder append7 = new StringBuilder().append(strArr5[j4]).append(" ").append(strArr5[this.groupStart]).append(" ");
                this.groupStart++;
                StringBuilder append8 = append7.append(strArr5[this.groupStart]).append(" ");
                this.groupStart++;
                StringBuilder append9 = append8.append(strArr5[this.groupStart]).append(" ");
                // The fifth index is computed into k and then stored, so groupStart ends at
                // readPosition + 4, as in the other cases.
                int k = this.groupStart + 1;
                this.groupStart = k;
                StringBuilder append10 = append9.append(strArr5[k]);
                this.readPosition = i5 + 5;
                this.displayText.setText(append10.toString());
            }
        }
        // Runs in both branches, so the time still updates after the reset prompt appears.
        // Locale.getDefault() decides which digits are used.
        this.timerText.setText(String.format(Locale.getDefault(), "%02d:%02d", Integer.valueOf(minutes), Integer.valueOf(secs)));
    }
}
