/*
 * Handles the buttons of the test screen. Action 0 ends the test, saves its counts, speed,
 * accuracy and texts through TypingSpeedDbHelper, then opens the results screen; action 1 reopens
 * TypingSpeedTestActivity; any other action just closes this screen. Every branch returns at once
 * instead of falling through to the next case.
 */
package app.typing.core;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lantalix.master.typetest.TypingSpeedStartTestActivity;
import com.lantalix.master.typetest.TypingSpeedTestActivity;
import com.lantalix.master.typetest.TypingSpeedTestResultActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class StartTestClickListener implements View.OnClickListener
{
    public final int action;
    public final TypingSpeedStartTestActivity activity;

    public StartTestClickListener(final TypingSpeedStartTestActivity base, final int action)
    {
        this.action = action;
        activity = base;
    }

    @Override
    public final void onClick(final View v)
    {
        switch (action) {
            default:
                activity.finish();
                return;
            case 0:
                activity.finishedFlag = true;
                // Visibility 8 is View.GONE, so the sentence and the input field leave the layout
                // entirely.
                activity.sentenceView.setVisibility(8);
                activity.inputField.setVisibility(8);
                final String correctWords = "" + activity.correctCount;
                // Wrong words are the difference, written with a leading space: 50 words with 42
                // correct give "42" and " 8".
                final String incorrectWords = " " + (activity.wordCount - activity.correctCount);

            try
            {
                final long currentTime = System.currentTimeMillis();
                // The pattern gives day, short month, year, hours and minutes, upper-cased so the
                // month abbreviation is in capitals.
                final String dateTime = new SimpleDateFormat("dd-MMM-yyyy HH:mm").format(new Date(currentTime)).toUpperCase();
                final TypingSpeedDbHelper typingSpeedDbHelper = activity.textSource;
                final String selectedType = TypingSpeedTestActivity.lastSelection;
                final String textToBeTyped = activity.practiceText;
                // Along with this text, selectedTime and selectedType are saved as the test
                // duration and test mode.
                final String typedText = activity.resultTextView.getText().toString();
                // The columns take speedCount plus " WPM" as speed, accuracy as accuracy and
                // lastSelection as name.
                typingSpeedDbHelper.saveRecord(correctWords, incorrectWords, activity.speedCount + " WPM", "" + activity.accuracy, selectedType, dateTime, textToBeTyped, typedText, activity.selectedTime, activity.selectedType);
                Toast.makeText(activity.getApplicationContext(), "Record Saved", Toast.LENGTH_SHORT).show();
            }
            catch (final Exception e)
            {
                // A failed save only prints the trace and skips the toast; the results screen
                // still opens below.
                e.printStackTrace();
            }

            final Intent intent = new Intent(activity.getApplicationContext(), TypingSpeedTestResultActivity.class);
            activity.startActivity(intent);
            activity.finish();
            return;
            case 1:
                final Intent backIntent = new Intent(activity.getApplicationContext(), TypingSpeedTestActivity.class);
                activity.startActivity(backIntent);
                activity.finish();
                return;
        }
    }
}
