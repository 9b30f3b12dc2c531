/*
 * Handles the keyboard's editor action for the input field of three typing screens; mode 0 casts
 * the screen to character practice, 1 to sentence practice and any other value to the start test.
 * Every branch returns false, so the event is never reported as consumed and the editor's default
 * handling still runs.
 */
package app.typing.core;

import android.view.KeyEvent;
import android.widget.TextView;

import com.lantalix.master.typetest.TypingSpeedCharacterPracticeActivity;
import com.lantalix.master.typetest.TypingSpeedSentencePracticeActivity;
import com.lantalix.master.typetest.TypingSpeedStartTestActivity;

import base.ReadingPracticeScreen;

public final class DoneKeyListener implements TextView.OnEditorActionListener {

    public final ReadingPracticeScreen activity;
    public final int mode;

    /**
     * The screen must be of the type that mode selects, because the cast happens only when an
     * action arrives.
     */
    public DoneKeyListener(ReadingPracticeScreen readingPracticeScreen, int i) {
        this.mode = i;
        this.activity = readingPracticeScreen;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        int mode = this.mode;
        ReadingPracticeScreen screen = this.activity;
        switch (mode) {
            case 0:
                // 6 is EditorInfo.IME_ACTION_DONE: on Done the field drops focus and the view is
                // passed to the screen's hideKeyboard_typingSpeed; other actions are ignored.
                if (i == 6) {
                    ((TypingSpeedCharacterPracticeActivity) screen).inputField.clearFocus();
                    ((TypingSpeedCharacterPracticeActivity) screen).hideKeyboard_typingSpeed(textView);
                    return false;
                }
                return false;
            case 1:
                if (i == 6) {
                    ((TypingSpeedSentencePracticeActivity) screen).inputField.clearFocus();
                    ((TypingSpeedSentencePracticeActivity) screen).hideKeyboard_typingSpeed(textView);
                    return false;
                }
                return false;
            default:
                if (i == 6) {
                    ((TypingSpeedStartTestActivity) screen).inputField.clearFocus();
                    ((TypingSpeedStartTestActivity) screen).hideKeyboard_typingSpeed(textView);
                    return false;
                }
                return false;
        }
    }
}
