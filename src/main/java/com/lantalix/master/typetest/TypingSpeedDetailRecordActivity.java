/*
 * Shows one saved typing result. onCreate reads entry recordCount of
 * TypingSpeedTestResultActivity's static record arrays and parses the time and WPM texts to get a
 * per-minute speed. It fills the labels, builds a share text from what they show, and attaches the
 * delete, share and back listeners. Every read uses the same recordCount, so each array must have
 * an entry at that index.
 */
package com.lantalix.master.typetest;

import app.typing.core.BackCallbackHolder;
import app.typing.core.ReadingDialogListener;
import app.typing.core.RecordDeleteListener;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class TypingSpeedDetailRecordActivity extends AppCompatActivity {
    public TextView accuracyText, levelText;
    public LinearLayout deleteLayout, shareLayout;
    public ImageView deleteIcon;
    public TextView modeText;
    public TextView nameText, timestampText, speedText, titleText, wrongText;
    public String timeValue, wpmValue;
    public TextView timeText;


    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.demo_typing_speed_one_txt_speed_show_detail_record);
        this.deleteIcon = (ImageView) findViewById(R.id.ic_info_dialog);
        this.titleText = (TextView) findViewById(R.id.txt_text_value_item_layout_batch_value_title);
        this.timeText = (TextView) findViewById(R.id.txt_text_value_item_layout_batch_value_speed);
        this.wrongText = (TextView) findViewById(R.id.txt_text_value_item_result_speed_mes);
        this.nameText = (TextView) findViewById(R.id.txt_result_5);
        this.accuracyText = (TextView) findViewById(R.id.txt_result_6);
        this.speedText = (TextView) findViewById(R.id.txt_result_4);
        this.timestampText = (TextView) findViewById(R.id.txt_result_3);
        this.levelText = (TextView) findViewById(R.id.txt_result_7);
        this.modeText = (TextView) findViewById(R.id.txt_text_typing_speed_show_detail_title_txt);
        this.shareLayout = (LinearLayout) findViewById(R.id.txt_text_typing_speed_share);
        this.deleteLayout = (LinearLayout) findViewById(R.id.txt_text_typing_speed_delete);


        String str1 = TypingSpeedTestResultActivity.recordCorrect[TypingSpeedTestResultActivity.recordCount].toString();
        // "Minutes" is tested first because replacing "Minute" in "2 Minutes" would leave "2 s",
        // which does not parse.
        this.timeValue = str1.contains("Minutes") ? str1.replace("Minutes", "") : str1.replace("Minute", "");
        int Correct1 = TypingSpeedTestResultActivity.recordCount;
        // Only digits and spaces may remain: "2 Minutes" becomes "2 " and parses to 2, while any
        // other leftover text throws NumberFormatException.
        int minutes = Integer.parseInt(this.timeValue.trim());
        // wpmValue is assigned here only when the entry contains " WPM".
        if (TypingSpeedTestResultActivity.recordWpm[Correct1].toString().contains(" WPM")) {
            int Wpm3 = TypingSpeedTestResultActivity.recordCount;
            this.wpmValue = TypingSpeedTestResultActivity.recordWpm[Wpm3].replace(" WPM", "");
        }
        String wpm = this.wpmValue.trim();
        int wpmValue = Integer.parseInt(wpm);
        // Integer division: "90 WPM" over 2 minutes gives "45 WPM", and 95 over 2 gives 47,
        // dropping the remainder. A time of 0 throws ArithmeticException.
        String wpmResult = (wpmValue / minutes) + " WPM";

        int answer = TypingSpeedTestResultActivity.recordCount;
        this.titleText.setText(TypingSpeedTestResultActivity.recordLabels[answer]);
        this.speedText.setText(wpmResult);
        this.timestampText.setText(TypingSpeedTestResultActivity.recordTimestamps[answer]);
        this.nameText.setText(TypingSpeedTestResultActivity.recordNames[answer]);
        this.accuracyText.setText(TypingSpeedTestResultActivity.recordAccuracy[answer]);
        this.levelText.setText(TypingSpeedTestResultActivity.recordLevels[answer]);
        this.modeText.setText(TypingSpeedTestResultActivity.recordModes[answer]);
        int answer2 = TypingSpeedTestResultActivity.recordCount;
        String timeText = TypingSpeedTestResultActivity.recordCorrect[answer2].toString();
        // Shortens the unit for display, so "2 Minutes" becomes "2 Min" and "1 Minute" becomes "1
        // Min". This replaces the timeValue parsed above.
        if (timeText.contains("Minutes")) {
            int timeInt1 = TypingSpeedTestResultActivity.recordCount;
            this.timeValue = TypingSpeedTestResultActivity.recordCorrect[timeInt1].replace("Minutes", "Min");
        } else {
            int timeInt2 = TypingSpeedTestResultActivity.recordCount;
            this.timeValue = TypingSpeedTestResultActivity.recordCorrect[timeInt2].replace("Minute", "Min");
        }
        this.timeText.setText(this.timeValue);
        int timeInt3 = TypingSpeedTestResultActivity.recordCount;
        this.wrongText.setText(TypingSpeedTestResultActivity.recordWrong[timeInt3]);

        this.deleteLayout.setOnClickListener(new RecordDeleteListener(this, 0));

        // Built after the labels are filled, so it uses their shown text and the shortened time.
        String shareLayout = this.titleText.getText().toString() + "\n Speed : " + this.speedText.getText().toString() + "\n Accuracy : " + this.timestampText.getText().toString() + "\n Time : " + this.timeValue + "\n Mode : " + TypingSpeedTestResultActivity.recordWrong[answer2] + "\n Correct : " + this.nameText.getText().toString() + "\n Wrong : " + this.accuracyText.getText().toString();

        // The listener gets this activity, the finished share text and the number 11.
        this.shareLayout.setOnClickListener(new ReadingDialogListener(this, shareLayout, 11));
        getOnBackPressedDispatcher().addCallback(this, new BackCallbackHolder(this, 1));
        // The delete layout and this icon both get a RecordDeleteListener, with the numbers 0 and
        // 1.
        this.deleteIcon.setOnClickListener(new RecordDeleteListener(this, 1));
    }

}
