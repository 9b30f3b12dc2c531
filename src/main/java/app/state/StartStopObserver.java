/*
 * Copies the owner's lifecycle into registry.started: ON_START sets it, ON_STOP clears it, and
 * every other event leaves it as it is.
 */
package app.state;

import androidx.lifecycle.Lifecycle.Event;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class StartStopObserver implements LifecycleEventObserver {
    public final CompoundButtonHelper registry;

    /**
     * registry is not checked here; onStateChanged checks it on every event and throws
     * NullPointerException if it is null.
     */
    public StartStopObserver(CompoundButtonHelper registry) {
        this.registry = registry;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Event event) {
        CompoundButtonHelper registry = this.registry;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(registry, "this$0");
        if (event == Event.ON_START) {
            registry.started = true;
        } else if (event == Event.ON_STOP) {
            registry.started = false;
        }
    }
}
