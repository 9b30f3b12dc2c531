/*
 * Stand-in for the AndroidX back dispatcher of an activity: the newest enabled callback that a
 * screen registered handles back.
 */
package androidx.activity;

import androidx.appcompat.app.AppCompatActivity;

import app.typing.core.BackCallbackHolder;

import java.util.ArrayDeque;

public final class OnBackPressedDispatcher {
    private final ArrayDeque<BackCallbackHolder> callbacks = new ArrayDeque<>();

    /** Registers a callback for the owner; the newest one is asked first. */
    public void addCallback(AppCompatActivity owner, BackCallbackHolder callback) {
        // The owner is ignored here, unlike AndroidX, which removes the callback once the owner is
        // destroyed.
        callbacks.push(callback);
    }

    /** Runs the newest enabled callback; false when there is none. */
    public boolean dispatch() {
        for (BackCallbackHolder callback : callbacks) {
            if (callback.enabled) {
                callback.handleOnBackPressed();
                return true;
            }
        }
        return false;
    }
}
