/*
 * Stand-in for the AndroidX base activity that every screen extends: it keeps the back
 * dispatcher that screens register their callbacks with, and the activity's saved-state
 * registry. Only the members that the app calls are here.
 */
package androidx.appcompat.app;

import androidx.activity.OnBackPressedDispatcher;

import app.state.CompoundButtonHelper;

import base.ReadingPracticeScreen;

public class AppCompatActivity extends ReadingPracticeScreen {
    private final OnBackPressedDispatcher backDispatcher = new OnBackPressedDispatcher();
    private final CompoundButtonHelper savedStateRegistry = new CompoundButtonHelper();

    /** The back dispatcher of this activity. */
    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return backDispatcher;
    }

    /** The saved-state registry of this activity. */
    public final CompoundButtonHelper getSavedStateRegistry() {
        return savedStateRegistry;
    }

    /** Back runs the last registered enabled callback; with none, the activity's own back. */
    @Override
    public void onBackPressed() {
        if (!backDispatcher.dispatch()) {
            super.onBackPressed();
        }
    }
}
