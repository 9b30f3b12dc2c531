/*
 * Empties the character-practice input field; PracticeTextWatcher posts it 275 ms after scoring a
 * keystroke. Both switch branches do the same thing, so mode does not change the result. Setting
 * empty text re-enters the watcher, whose zero-length check then skips scoring.
 */
package app.typing.core;

import com.lantalix.master.typetest.TypingSpeedCharacterPracticeActivity;

public final class ClearTextRunnable implements Runnable {

    public final int mode;
    public final PracticeTextWatcher watcher;

    public ClearTextRunnable(PracticeTextWatcher practiceTextWatcher, int i) {
        this.mode = i;
        this.watcher = practiceTextWatcher;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                ((TypingSpeedCharacterPracticeActivity) this.watcher.activity).inputField.setText("");
                break;
            default:
                ((TypingSpeedCharacterPracticeActivity) this.watcher.activity).inputField.setText("");
                break;
        }
    }
}
