/*
 * Row-tap handler for the history list that records the tapped index in a static field and then
 * opens the detail screen.
 */
package common;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lantalix.master.typetest.TypingSpeedDetailRecordActivity;
import com.lantalix.master.typetest.TypingSpeedTestResultActivity;

/**
 * Mode 1, the history list: the tapped row becomes recordCount and its detail screen opens.
 */
public final class ItemClickListener implements AdapterView.OnItemClickListener {

    public final int mode;
    public final Object target;

    public ItemClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // target is cast to the history screen whatever mode holds, so any other target throws
        // ClassCastException on the first tap.
        TypingSpeedTestResultActivity history = (TypingSpeedTestResultActivity) this.target;
        TypingSpeedTestResultActivity.recordCount = position;
        history.startActivity(new Intent(history, TypingSpeedDetailRecordActivity.class));
    }
}
