/*
 * Click handler for the typing test setup screen, with one instance per control and the control
 * chosen by an action code. Codes 1 and 2 open a dialog whose buttons each get a
 * TestSettingsListener that carries the activity, the dialog and a setting code, so the chosen
 * setting reaches the activity through that listener.
 */
package app.typing.core;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.lantalix.master.typetest.R;
import com.lantalix.master.typetest.TypingSpeedStartTestActivity;
import com.lantalix.master.typetest.TypingSpeedTestActivity;
import com.lantalix.master.typetest.TypingSpeedTestResultActivity;

/**
 * Codes: 0 opens the history, 1 the type dialog, 2 the time dialog, and 3 starts the test.
 */
public final class SettingsClickListener implements View.OnClickListener
{
    /**
     * Picks the branch in onClick; any value other than 0, 1 or 2 starts the test, not just 3.
     */
    public final int action;
    public final TypingSpeedTestActivity activity;

    public SettingsClickListener(final TypingSpeedTestActivity base, final int action)
    {
        this.action = action;
        activity = base;
    }

    public final void onClick(final View v)
    {
        switch (action) {
            case 0:
                activity.startActivity(new Intent(activity, TypingSpeedTestResultActivity.class));
                break;
            case 1:
                // Easy, Medium and Hard are TestSettingsListener codes 4-6.
                showDialog(R.layout.settings_type_dialog, new int[]{R.id.btn_type_easy, R.id.btn_type_medium, R.id.btn_type_hard}, new int[]{4, 5, 6});
                break;
            case 2:
                // 1, 2, 5, 10, 15, 20, 25 and 30 minutes are TestSettingsListener codes 7-10 and 0-3.
                showDialog(R.layout.settings_time_dialog, new int[]{R.id.btn_time_1, R.id.btn_time_2, R.id.btn_time_5, R.id.btn_time_10,
                        R.id.btn_time_15, R.id.btn_time_20, R.id.btn_time_25, R.id.btn_time_30}, new int[]{7, 8, 9, 10, 0, 1, 2, 3});
                break;
            default:
                activity.startActivity(new Intent(activity, TypingSpeedStartTestActivity.class));
                break;
        }
    }

    /**
     * The two arrays are parallel: buttons[i] gets codes[i], and a codes array shorter than
     * buttons throws ArrayIndexOutOfBoundsException.
     */
    private void showDialog(final int layout, final int[] buttons, final int[] codes)
    {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(layout);
        // A transparent window background leaves only the layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        for (int i = 0; i < buttons.length; i++) {
            // Views are looked up after setContentView, so each id must exist in the given layout
            // or findViewById returns null here.
            dialog.findViewById(buttons[i]).setOnClickListener(new TestSettingsListener(activity, dialog, codes[i]));
        }
    }
}
