/*
 * Handles buttons in the reading-practice dialogs, plus a share action used from the record detail
 * screen, chosen by an integer action. Speed actions set the activity's tick interval and WPM
 * label, and paragraph-type actions set its paragraph type and label; each of these then closes
 * the dialog. Any other action treats the second argument as text and offers it through a share
 * chooser.
 */
package app.typing.core;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.lantalix.master.typetest.TypingSpeedDetailRecordActivity;
import com.lantalix.master.typetest.TypingSpeedReadingPracticeActivity;

public final class ReadingDialogListener implements android.view.View.OnClickListener
{
    /**
     * Actions 0 to 10 need the activity to be a TypingSpeedReadingPracticeActivity; the share
     * branch needs a TypingSpeedDetailRecordActivity.
     */
    public final int action;
    public final AppCompatActivity activity;
    /**
     * Holds a Dialog for actions 0 to 10 and the text to share for any other action; the casts in
     * onClick depend on this pairing, and a mismatch throws ClassCastException.
     */
    public final Object dialog;

    public ReadingDialogListener(final AppCompatActivity activity, final Object dialog, final int action)
    {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }
    
    public final void onClick(final View view)
    {
    	
        switch (action) {
            // Each speed label is 60000 divided by the interval in milliseconds: 60000 / 750 = 80
            // here, 60000 / 1333 rounds to 45, and 60000 / 250 = 240 in action 9. The interval
            // only takes effect when ReadingPracticeListener builds the next timer.
            case 0:
                ((TypingSpeedReadingPracticeActivity) this.activity).tickInterval = 750;
                ((TypingSpeedReadingPracticeActivity) this.activity).wpmText.setText("80");
                ((Dialog) dialog).dismiss();
                break;
            case 1:
                ((TypingSpeedReadingPracticeActivity) this.activity).tickInterval = 1000;
                ((TypingSpeedReadingPracticeActivity) this.activity).wpmText.setText("60");
                ((Dialog) dialog).dismiss();
                break;
            case 2:
                ((TypingSpeedReadingPracticeActivity) this.activity).tickInterval = 1333;
                ((TypingSpeedReadingPracticeActivity) this.activity).wpmText.setText("45");
                ((Dialog) dialog).dismiss();
                break;
            case 3:
                ((TypingSpeedReadingPracticeActivity) this.activity).tickInterval = 2000;
                ((TypingSpeedReadingPracticeActivity) this.activity).wpmText.setText("30");
                ((Dialog) dialog).dismiss();
                break;
            // Actions 4 to 8 map to paragraph types 1 to 5, and the label shows the same digit.
            case 4:
                ((TypingSpeedReadingPracticeActivity) this.activity).paragraphType = 1;
                ((TypingSpeedReadingPracticeActivity) this.activity).paragraphTypeText.setText("1");
                ((Dialog) dialog).dismiss();
                break;
            case 5:
                ((TypingSpeedReadingPracticeActivity) this.activity).paragraphType = 2;
                ((TypingSpeedReadingPracticeActivity) this.activity).paragraphTypeText.setText("2");
                ((Dialog) dialog).dismiss();
                break;
            case 6:
                ((TypingSpeedReadingPracticeActivity) this.activity).paragraphType = 3;
                ((TypingSpeedReadingPracticeActivity) this.activity).paragraphTypeText.setText("3");
                ((Dialog) dialog).dismiss();
                break;
            case 7:
                ((TypingSpeedReadingPracticeActivity) this.activity).paragraphType = 4;
                ((TypingSpeedReadingPracticeActivity) this.activity).paragraphTypeText.setText("4");
                ((Dialog) dialog).dismiss();
                break;
            case 8:
                ((TypingSpeedReadingPracticeActivity) this.activity).paragraphType = 5;
                ((TypingSpeedReadingPracticeActivity) this.activity).paragraphTypeText.setText("5");
                ((Dialog) dialog).dismiss();
                break;
            // Actions 9 and 10 come from the two extra speed buttons in the speed dialog and give
            // the shortest intervals of the set.
            case 9:
                ((TypingSpeedReadingPracticeActivity) this.activity).tickInterval = 250;
                ((TypingSpeedReadingPracticeActivity) this.activity).wpmText.setText("240");
                ((Dialog) dialog).dismiss();
                break;
            case 10:
                ((TypingSpeedReadingPracticeActivity) this.activity).tickInterval = 500;
                ((TypingSpeedReadingPracticeActivity) this.activity).wpmText.setText("120");
                ((Dialog) dialog).dismiss();
                break;
            // The subject is fixed and the body is the string passed in place of a dialog;
            // createChooser asks the user to pick the receiving app each time.
            default:
                final Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Test Typing Speed");
                shareIntent.putExtra(Intent.EXTRA_TEXT, (String)dialog);
                final Intent chosenIntent = Intent.createChooser(shareIntent, "Share using");
                ((TypingSpeedDetailRecordActivity) activity).startActivity(chosenIntent);
                break;
        }
    }
}
