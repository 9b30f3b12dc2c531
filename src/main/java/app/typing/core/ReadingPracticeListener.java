/*
 * Drives the reading-practice screen's controls, with one listener per button chosen by action.
 * Action 0 starts or resumes the countdown, 1 resets and loads fresh text, 2 and 3 open dialogs
 * whose buttons are wired to ReadingDialogListener, and any other action closes the screen. Timer,
 * position and text all live in the activity, which this class changes directly.
 */
package app.typing.core;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.lantalix.master.typetest.R;
import com.lantalix.master.typetest.TypingSpeedReadingPracticeActivity;

public final class ReadingPracticeListener implements View.OnClickListener
{
    public final int action;
    public final TypingSpeedReadingPracticeActivity activity;

    public ReadingPracticeListener(final TypingSpeedReadingPracticeActivity activity, final int type)
    {
        action = type;
        this.activity = activity;
    }

    public final void onClick(final View v)
    {
        // Default is listed first but matches only values with no case of their own, so 0 to 3
        // still reach their branches.
        switch (action) {
            default:
                activity.finish();
                break;
            case 0:
                // Starts from millisRemaining, which each tick updates. A running timer is cancelled
                // first, so starting again continues from the last stored value at the chosen speed.
                if (activity.readingTimer != null) activity.readingTimer.cancel();
                // The interval is read once here, so a speed picked in the dialog applies from the
                // next start; start() returns the timer itself, which is kept so it can be
                // cancelled later.
                activity.readingTimer = new ReadingCountdownTimer(activity, activity.millisRemaining, activity.tickInterval).start();
                break;
            case 1:
                // Reset to the start of the text with a 600000 ms (10 minute) budget. A running
                // timer is cancelled, and the start control shows again to begin the new text.
                if (activity.readingTimer != null) activity.readingTimer.cancel();
                activity.optionsLayout.setVisibility(View.VISIBLE);
                activity.readPosition = 0;
                activity.millisRemaining = 600000L;
                // setLength(0) empties the builder in place before new text is appended.
                activity.paragraphBuilder.setLength(0);
                // Six paragraphs are drawn, each from a serial number in 1 to 100 (nextInt(100)
                // gives 0 to 99, plus 1); the draws are independent, so a paragraph can repeat,
                // and a serial with no row adds an empty string.
                activity.serialNo = activity.random.nextInt(100) + 1;
                activity.paragraphBuilder.append(activity.dbHelper.getHardParagraph(activity.serialNo));
                activity.serialNo = activity.random.nextInt(100) + 1;
                activity.paragraphBuilder.append(activity.dbHelper.getHardParagraph(activity.serialNo));
                activity.serialNo = activity.random.nextInt(100) + 1;
                activity.paragraphBuilder.append(activity.dbHelper.getHardParagraph(activity.serialNo));
                activity.serialNo = activity.random.nextInt(100) + 1;
                activity.paragraphBuilder.append(activity.dbHelper.getHardParagraph(activity.serialNo));
                activity.serialNo = activity.random.nextInt(100) + 1;
                activity.paragraphBuilder.append(activity.dbHelper.getHardParagraph(activity.serialNo));
                activity.serialNo = activity.random.nextInt(100) + 1;
                activity.paragraphBuilder.append(activity.dbHelper.getHardParagraph(activity.serialNo));
                // Refreshes the screen only after every field above has been reset.
                activity.updateDisplay();
                break;
            case 2:
                final Dialog dialog = new Dialog(activity);
                dialog.setContentView(R.layout.repeat_paragraph_dialog);
                // A transparent window background lets the layout's own shape show instead of the
                // default dialog frame.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
                // Each button gets a ReadingDialogListener holding this dialog so the choice can
                // close it; actions 9, 10 and 0 to 3 are the six speed settings.
                dialog.findViewById(R.id.repeat_Info_Button).setOnClickListener(new ReadingDialogListener(activity, dialog, 9));
                dialog.findViewById(R.id.repeat_Info1_Button).setOnClickListener(new ReadingDialogListener(activity, dialog, 10));
                dialog.findViewById(R.id.btnWPM80).setOnClickListener(new ReadingDialogListener(activity, dialog, 0));
                dialog.findViewById(R.id.btnWPM60).setOnClickListener(new ReadingDialogListener(activity, dialog, 1));
                dialog.findViewById(R.id.btnWPM45).setOnClickListener(new ReadingDialogListener(activity, dialog, 2));
                dialog.findViewById(R.id.btnWPM30).setOnClickListener(new ReadingDialogListener(activity, dialog, 3));
                break;
            case 3:
                final Dialog dialog2 = new Dialog(activity);
                dialog2.setContentView(R.layout.paragraph_type_dialog);
                dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog2.show();
                // Buttons 1 to 5 map to actions 4 to 8, which set paragraph types 1 to 5.
                dialog2.findViewById(R.id.btnParaType1).setOnClickListener(new ReadingDialogListener(activity, dialog2, 4));
                dialog2.findViewById(R.id.btnParaType2).setOnClickListener(new ReadingDialogListener(activity, dialog2, 5));
                dialog2.findViewById(R.id.btnParaType3).setOnClickListener(new ReadingDialogListener(activity, dialog2, 6));
                dialog2.findViewById(R.id.btnParaType4).setOnClickListener(new ReadingDialogListener(activity, dialog2, 7));
                dialog2.findViewById(R.id.btnParaType5).setOnClickListener(new ReadingDialogListener(activity, dialog2, 8));
                break;
        }
    }
}
