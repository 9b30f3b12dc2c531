package app.state;

import android.os.Bundle;

/**
 * A saved-state provider: a() returns the state to save.
 */
public interface d_2 {
    Bundle a();
}
