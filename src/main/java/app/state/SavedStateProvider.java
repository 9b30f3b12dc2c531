/*
 * Single-method contract that builds the Bundle handed over when state is saved.
 */
package app.state;

import android.os.Bundle;

/**
 * A saved-state provider: saveState() returns the state to save.
 */
public interface SavedStateProvider {
    Bundle saveState();
}
