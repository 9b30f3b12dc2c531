/*
 * Stand-in for the AndroidX base activity that every screen extends: it keeps the back
 * dispatcher that screens register their callbacks with, and the activity's saved-state
 * registry. Only the members that the app calls are here.
 */
package d;

import app.state.CompoundButtonHelper;
import app.typing.core.BackCallbackHolder;

import base.ReadingPracticeScreen;

import java.util.ArrayDeque;

public class h_2 extends ReadingPracticeScreen {
    private final Dispatcher backDispatcher = new Dispatcher();
    private final CompoundButtonHelper savedStateRegistry = new CompoundButtonHelper();

    /** The back dispatcher of this activity. */
    public final Dispatcher i() {
        return backDispatcher;
    }

    /** The saved-state registry of this activity. */
    public final CompoundButtonHelper j() {
        return savedStateRegistry;
    }

    /** Back runs the last registered enabled callback; with none, the activity's own back. */
    @Override
    public void onBackPressed() {
        if (!backDispatcher.dispatch()) {
            super.onBackPressed();
        }
    }

    public static final class Dispatcher {
        private final ArrayDeque<BackCallbackHolder> callbacks = new ArrayDeque<>();

        /** Registers a callback for the owner; the newest one is asked first. */
        public final void a(h_2 owner, BackCallbackHolder callback) {
            callbacks.push(callback);
        }

        final boolean dispatch() {
            for (BackCallbackHolder callback : callbacks) {
                if (callback.enabled) {
                    callback.handleOnBackPressed();
                    return true;
                }
            }
            return false;
        }
    }
}
