package com.lantalix.master.typetest;

import app.typing.core.BackCallbackHolder;
import app.typing.core.ReadingPracticeListener;
import app.typing.core.TypingSpeedDbHelper;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import d.h_2;

import java.util.Locale;
import java.util.Random;

public class TypingSpeedReadingPracticeActivity extends h_2 {
    public StringBuilder paragraphBuilder;
    public TypingSpeedDbHelper dbHelper;
    public int groupStart = 0;
    public ImageView backIcon;
    public TextView displayText;
    public LinearLayout resetLayout, layoutA, layoutB, optionsLayout;
    public int groupSize = 1;
    public TextView subtitleText;
    public TextView timerText;
    public TextView titleText;
    /**
     * Starts at one second. The timer text shows this value as mm:ss.
     */
    public int intervalMs = 1000;
    /**
     * 600000 ms is 10 minutes.
     */
    public long timeLimitMs = 600000;
    public String[] words;
    public final Random rng = new Random();
    public int wordPos = 0;
    public int wordIndex;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.hard_typing_demo_layout);
        this.displayText = (TextView) findViewById(R.id.scrn_typing_speed_show_paragraph_main);
        this.timerText = (TextView) findViewById(R.id.scrn_typing_speed_show_time_txt);
        this.optionsLayout = (LinearLayout) findViewById(R.id.scrn_typing_speed_option_hard_typing);
        this.layoutA = (LinearLayout) findViewById(R.id.scrn_typing_speed_hard_typing_layout1);
        this.layoutB = (LinearLayout) findViewById(R.id.scrn_typing_speed_hard_typing_layout2);
        this.resetLayout = (LinearLayout) findViewById(R.id.scrn_typing_layout_time_end_button);
        this.titleText = (TextView) findViewById(R.id.scrn_typing_speed_show_running_speed);
        this.subtitleText = (TextView) findViewById(R.id.scrn_typing_speed_show_running_accuracy);
        getSharedPreferences("pref_ads", 0).getInt("ads_const", 0);
        getSharedPreferences("green_movesdcard", 0).edit();

        // nextInt(100) + 1 gives paragraph numbers 1..100. The six draws can repeat a paragraph.
        int wordIndex1 = this.rng.nextInt(100) + 1;
        this.wordIndex = wordIndex1;

        this.dbHelper = new TypingSpeedDbHelper(getBaseContext());
        this.backIcon = (ImageView) findViewById(R.id.ic_info_dialog);

        StringBuilder stringBuilder2 = new StringBuilder("");
        this.paragraphBuilder = stringBuilder2;
        this.dbHelper.ensureDatabase();
        this.dbHelper.checkDatabase();
        // append returns paragraphBuilder itself, so the later appends extend it. Paragraphs are
        // joined with no separator, so unless one ends in whitespace its last word merges with the
        // next paragraph's first word.
        StringBuilder dbHelper = this.paragraphBuilder.append(this.dbHelper.getHardParagraph(this.wordIndex));

        int wordIndex2 = this.rng.nextInt(100) + 1;
        this.wordIndex = wordIndex2;
        dbHelper.append(this.dbHelper.getHardParagraph(this.wordIndex));

        int wordIndex3 = this.rng.nextInt(100) + 1;
        this.wordIndex = wordIndex3;
        dbHelper.append(this.dbHelper.getHardParagraph(this.wordIndex));

        int wordIndex4 = this.rng.nextInt(100) + 1;
        this.wordIndex = wordIndex4;
        dbHelper.append(this.dbHelper.getHardParagraph(this.wordIndex));

        int wordIndex5 = this.rng.nextInt(100) + 1;
        this.wordIndex = wordIndex5;
        dbHelper.append(this.dbHelper.getHardParagraph(this.wordIndex));

        int wordIndex62 = this.rng.nextInt(100) + 1;
        this.wordIndex = wordIndex62;
        dbHelper.append(this.dbHelper.getHardParagraph(this.wordIndex));

        this.optionsLayout.setOnClickListener(new ReadingPracticeListener(this, 0));

        this.resetLayout.setOnClickListener(new ReadingPracticeListener(this, 1));

        this.layoutA.setOnClickListener(new ReadingPracticeListener(this, 2));

        this.layoutB.setOnClickListener(new ReadingPracticeListener(this, 3));

        i().a(this, new BackCallbackHolder(this, 3));

        this.backIcon.setOnClickListener(new ReadingPracticeListener(this, 4));
    }

    /**
     * Shows groupSize consecutive words starting at wordPos and advances wordPos by that many. The
     * whole paragraph is split again on each call.
     */
    public final void updateDisplay() {
        Log.d("word_time", "" + this.intervalMs);

        // Integer division: 65000 ms gives 65 s, shown as "01:05".
        int seconds = this.intervalMs / 1000;
        int minutes = seconds / 60;
        int secs = seconds % 60;

        this.words = this.paragraphBuilder.toString().split("\\s+");
        int len = this.words.length;
        // Only wordPos is checked, so words must hold at least wordPos + groupSize entries. With
        // groupSize 5 and wordPos 300, indexes 300 to 304 are read.
        if (this.wordPos > 300) {
            this.displayText.setText("Tap to Reset");
            this.optionsLayout.setVisibility(ImageView.GONE);
            this.resetLayout.setVisibility(ImageView.VISIBLE);
        } else {
            // Only groupSize values 1 to 5 change the text. Any other value leaves it unchanged
            // but still updates the timer.
            if (this.groupSize == 1) {
                int i = this.wordPos;
                String[] strArr = this.words;
                this.wordPos = i + 1;
                this.displayText.setText(strArr[i]);
            }
            if (this.groupSize == 2) {
                String[] strArr2 = this.words;
                int i2 = this.wordPos;
                // groupStart ends on the last word shown, which is one less than the advanced
                // wordPos.
                this.groupStart = i2;
                int j = this.groupStart;
                this.groupStart = j + 1;
                StringBuilder append = new StringBuilder().append(strArr2[j]).append(" ").append(strArr2[this.groupStart]);
                this.wordPos = i2 + 2;
                this.displayText.setText(append.toString());
            }
            if (this.groupSize == 3) {
                String[] strArr3 = this.words;
                int i3 = this.wordPos;
                this.groupStart = i3;
                int j2 = this.groupStart;
                this.groupStart = j2 + 1;
                StringBuilder append2 = new StringBuilder().append(strArr3[j2]).append(" ").append(strArr3[this.groupStart]).append(" ");
                this.groupStart++;
                StringBuilder append3 = append2.append(strArr3[this.groupStart]);
                this.wordPos = i3 + 3;
                this.displayText.setText(append3.toString());
            }
            if (this.groupSize == 4) {
                String[] strArr4 = this.words;
                int i4 = this.wordPos;
                this.groupStart = i4;
                int j3 = this.groupStart;
                this.groupStart = j3 + 1;
                StringBuilder append4 = new StringBuilder().append(strArr4[j3]).append(" ").append(strArr4[this.groupStart]).append(" ");
                this.groupStart++;
                StringBuilder append5 = append4.append(strArr4[this.groupStart]).append(" ");
                this.groupStart++;
                StringBuilder append6 = append5.append(strArr4[this.groupStart]);
                this.wordPos = i4 + 4;
                this.displayText.setText(append6.toString());
            }
            if (this.groupSize == 5) {
                String[] strArr5 = this.words;
                int i5 = this.wordPos;
                this.groupStart = i5;
                int j4 = this.groupStart;
                this.groupStart = j4 + 1;
                StringBuilder append7 = new StringBuilder().append(strArr5[j4]).append(" ").append(strArr5[this.groupStart]).append(" ");
                this.groupStart++;
                StringBuilder append8 = append7.append(strArr5[this.groupStart]).append(" ");
                this.groupStart++;
                StringBuilder append9 = append8.append(strArr5[this.groupStart]).append(" ");
                int k = this.groupStart + 1;
                this.groupStart = k;
                StringBuilder append10 = append9.append(strArr5[k]);
                this.wordPos = i5 + 5;
                this.displayText.setText(append10.toString());
            }
        }
        this.timerText.setText(String.format(Locale.getDefault(), "%02d:%02d", Integer.valueOf(minutes), Integer.valueOf(secs)));
    }
}
