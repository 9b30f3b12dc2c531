/*
 * Handles the record detail screen's delete and back buttons: action 0 removes the current record
 * from the shared results database and returns to the main menu, and any other action closes the
 * screen.
 */
package app.typing.core;

import android.content.Intent;
import android.view.View;

import com.lantalix.master.typetest.TypingSpeedDetailRecordActivity;
import com.lantalix.master.typetest.TypingSpeedMainActivity;
import com.lantalix.master.typetest.TypingSpeedTestResultActivity;

public final class RecordDeleteListener implements android.view.View.OnClickListener
{
    public final int action;
    public final TypingSpeedDetailRecordActivity activity;

    public RecordDeleteListener(final TypingSpeedDetailRecordActivity base, final int action)
    {
        this.action = action;
        activity = base;
    }

    public final void onClick(final View v)
    {
        switch (action) {
            case 0:
                // The row is picked by indexing the static recordIds with recordCount, so
                // recordCount must be a valid index into that array when the button is tapped.
                TypingSpeedTestResultActivity.database.getWritableDatabase().execSQL("delete from `typingSpeedRecords` where recordID="
                        + TypingSpeedTestResultActivity.recordIds[TypingSpeedTestResultActivity.recordCount]);
                final Intent intent = new Intent(activity, TypingSpeedMainActivity.class);
                activity.startActivity(intent);
                break;
            default:
                activity.finish();
                break;
        }
    }
}
