/*
 * Supplies a saved-state bundle in one of two ways, fixed by kind. Kind 0 registers itself in a
 * CompoundButtonHelper registry under the restarter key and saves its set of class names as
 * "classes_to_restore". Kind 1 holds an activity and saves an empty bundle.
 */
package app.state;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class SavedStateRestorer implements SavedStateProvider {
    // 0: provider for the restarter registry, 1: provider for an activity
    public final int kind;
    private final Object target;

    public SavedStateRestorer(CompoundButtonHelper registry) {
        kind = 0;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(registry, "registry");
        target = new LinkedHashSet();
        // Throws IllegalArgumentException if the registry already holds a provider under this key.
        registry.registerSavedStateProvider("androidx.savedstate.Restarter", this);
    }

    @Override
    public final Bundle saveState() {
        switch (kind) {
            case 0:
                {
                    Bundle bundle = new Bundle();
                    // The LinkedHashSet keeps insertion order and has no duplicates, so the saved
                    // list keeps both.
                    bundle.putStringArrayList("classes_to_restore", new ArrayList<String>((LinkedHashSet<String>) target));
                    return bundle;
                }
            default:
                {
                    Bundle bundle = new Bundle();
                    ((AppCompatActivity) target).getSavedStateRegistry().getClass();
                    return bundle;
                }
        }
    }

    public SavedStateRestorer(AppCompatActivity activity) {
        kind = 1;
        this.target = activity;
    }
}
