/*
 * Confirms the value typed into a dialog's text field; a non-empty entry marks the dialog as
 * handled and closes it, while an empty one leaves it open with an error on the field.
 */
package app.typing.core;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.lantalix.master.typetest.TypingSpeedTestActivity;

public final class InputConfirmListener implements android.view.View.OnClickListener
{
    public final Dialog dialog;
    public final EditText input;
    public final TypingSpeedTestActivity activity;

    public InputConfirmListener(final TypingSpeedTestActivity base, final EditText input, final Dialog dialog)
    {
        activity = base;
        this.input = input;
        this.dialog = dialog;
    }

    public final void onClick(final View v)
    {
        // The static field is written before the length check, so an empty entry still replaces
        // the previous value.
        TypingSpeedTestActivity.lastSelection = input.getText().toString();
        if (TypingSpeedTestActivity.lastSelection.length() > 0) {
            activity.dialogOpen = true;
            dialog.dismiss();
            return;
        }
        input.setError("Invalid Value");
    }
}
