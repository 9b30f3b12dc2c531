/*
 * Carries the state of a back-press callback: an enabled flag, a priority, an owner object and a
 * list of callbacks. Both owner constructors chain to the boolean one, which alone creates the
 * list; the screen form starts enabled with the given priority, and the FragmentManager form
 * starts disabled with priority 8.
 */
package app.typing.core;

import androidx.activity.u_2;
import androidx.fragment.app.FragmentManager;

import base.ReadingPracticeScreen;

import java.util.concurrent.CopyOnWriteArrayList;

public final class BackCallbackHolder {

    public u_2 callback;
    public int priority;
    public Object owner;
    public boolean enabled;
    public final CopyOnWriteArrayList callbacks;

    public BackCallbackHolder(ReadingPracticeScreen readingPracticeScreen, int i) {
        this(true);
        this.priority = i;
        this.owner = readingPracticeScreen;
    }

    public BackCallbackHolder(boolean enabled) {
        this.enabled = enabled;
        this.callbacks = new CopyOnWriteArrayList();
    }

    public BackCallbackHolder(FragmentManager source) {
        this(false);
        this.priority = 8;
        this.owner = source;
    }

    /**
     * Run by the dispatcher on back: closes the screen that registered this holder.
     */
    public final void handleOnBackPressed() {
        ((ReadingPracticeScreen) this.owner).finish();
    }
}
