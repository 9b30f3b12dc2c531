/*
 * Serves as one click listener for many views: mode picks the action, and target is cast to
 * whatever type that action needs, so pairing a mode with a target of another type throws
 * ClassCastException on click. Modes 0, 1 and 3 finish an activity, 2 dismisses a dialog, 4 flips
 * a calendar's selector, 5 posts a message to a controller's handler, 6 closes an action session,
 * and any other value collapses a toolbar's expanded menu item.
 */
package app.typing.core;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import actions.ActionSession;
import base.DialogController;
import menu.ExpandableMenuItem;
import toolbar.ExpandedMenuPresenter;

import com.google.android.material.datepicker.MaterialCalendar;
import com.lantalix.master.typetest.TypingSpeedCharacterPracticeActivity;
import com.lantalix.master.typetest.TypingSpeedSentencePracticeActivity;
import com.lantalix.master.typetest.TypingSpeedTestResultActivity;

public final class ClickActionListener implements View.OnClickListener {

    public final int mode;
    public final Object target;

    public ClickActionListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ((TypingSpeedCharacterPracticeActivity) this.target).finish();
                break;
            case 1:
                ((TypingSpeedSentencePracticeActivity) this.target).finish();
                break;
            case 2:
                ((Dialog) this.target).dismiss();
                break;
            case 3:
                ((TypingSpeedTestResultActivity) this.target).finish();
                break;
            case 4:
                MaterialCalendar picker = (MaterialCalendar) this.target;
                // Toggles calendarSelector between 2 and 1 through setSelector; others stay.
                int i = picker.calendarSelector;
                if (i == 2) {
                    picker.setSelector(1);
                    break;
                } else if (i == 1) {
                    picker.setSelector(2);
                    break;
                }
                break;
            case 5:
                DialogController controller = (DialogController) this.target;
                Button button = controller.button;
                // Queues message code 1 carrying the dialog; the handler acts on it after this
                // click returns, not inside it.
                controller.handler.obtainMessage(1, controller.dialog).sendToTarget();
                break;
            case 6:
                ((ActionSession) this.target).close();
                break;
            default:
                ExpandedMenuPresenter presenter = ((Toolbar) this.target).mExpandedMenuPresenter;
                // With no presenter, or no item currently expanded, there is nothing to collapse
                // and the click does nothing.
                ExpandableMenuItem item = presenter == null ? null : presenter.currentExpandedItem;
                if (item != null) {
                    item.collapseActionView();
                    break;
                }
                break;
        }
    }
}
