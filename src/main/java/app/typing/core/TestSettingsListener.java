/*
 * Applies a choice from the test settings dialog: each action writes one fixed string to shared
 * preferences, shows the same string on the activity's label, then closes the dialog. Actions 4 to
 * 6 set the difficulty under rox_test_type, and every other action sets the duration under
 * rox_test_time.
 */
package app.typing.core;

import android.app.Dialog;
import android.view.View;

import com.lantalix.master.typetest.TypingSpeedTestActivity;

public final class TestSettingsListener implements android.view.View.OnClickListener
{
    /**
     * Duration choices: 7 is 1 Minute, 8 is 2, 9 is 5, 0 to 3 are 15, 20, 25 and 30, and any value
     * without a case, such as 10, gives 10 Minutes.
     */
    public final int action;
    public final TypingSpeedTestActivity activity;
    public final Dialog dialog;

    public TestSettingsListener(final TypingSpeedTestActivity base, final Dialog dialog, final int action)
    {
        this.action = action;
        activity = base;
        this.dialog = dialog;
    }

    public final void onClick(final View v)
    {
        switch (action) {
            case 0:
                // The stored value is the display text itself, so the saved setting and the label
                // match after each tap.
                activity.prefsEditor.putString("rox_test_time", "15 Minutes");
                // commit writes synchronously and returns whether it succeeded; the result is
                // ignored here, and the label updates either way.
                activity.prefsEditor.commit();
                activity.timeLabel.setText("15 Minutes");
                // The dialog closes only after the new value has been stored and shown.
                dialog.dismiss();
                break;
            case 1:
                activity.prefsEditor.putString("rox_test_time", "20 Minutes");
                activity.prefsEditor.commit();
                activity.timeLabel.setText("20 Minutes");
                dialog.dismiss();
                break;
            case 2:
                activity.prefsEditor.putString("rox_test_time", "25 Minutes");
                activity.prefsEditor.commit();
                activity.timeLabel.setText("25 Minutes");
                dialog.dismiss();
                break;
            case 3:
                activity.prefsEditor.putString("rox_test_time", "30 Minutes");
                activity.prefsEditor.commit();
                activity.timeLabel.setText("30 Minutes");
                dialog.dismiss();
                break;
            case 4:
                // Difficulty values are the words Easy, Medium and Hard, stored under a separate
                // key, so picking one leaves the stored duration unchanged.
                activity.prefsEditor.putString("rox_test_type", "Easy");
                activity.prefsEditor.commit();
                activity.typeLabel.setText("Easy");
                dialog.dismiss();
                break;
            case 5:
                activity.prefsEditor.putString("rox_test_type", "Medium");
                activity.prefsEditor.commit();
                activity.typeLabel.setText("Medium");
                dialog.dismiss();
                break;
            case 6:
                activity.prefsEditor.putString("rox_test_type", "Hard");
                activity.prefsEditor.commit();
                activity.typeLabel.setText("Hard");
                dialog.dismiss();
                break;
            case 7:
                activity.prefsEditor.putString("rox_test_time", "1 Minute");
                activity.prefsEditor.commit();
                activity.timeLabel.setText("1 Minute");
                dialog.dismiss();
                break;
            case 8:
                activity.prefsEditor.putString("rox_test_time", "2 Minutes");
                activity.prefsEditor.commit();
                activity.timeLabel.setText("2 Minutes");
                dialog.dismiss();
                break;
            case 9:
                activity.prefsEditor.putString("rox_test_time", "5 Minutes");
                activity.prefsEditor.commit();
                activity.timeLabel.setText("5 Minutes");
                dialog.dismiss();
                break;
            default:
                activity.prefsEditor.putString("rox_test_time", "10 Minutes");
                activity.prefsEditor.commit();
                activity.timeLabel.setText("10 Minutes");
                dialog.dismiss();
                break;
        }
    }
}
