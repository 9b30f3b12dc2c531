package app.state;

import androidx.lifecycle.l_2;
import androidx.lifecycle.p_2;
import androidx.lifecycle.r_2;

public final class StartStopObserver implements p_2 {
    public final CompoundButtonHelper registry;

    public StartStopObserver(CompoundButtonHelper registry) {
        this.registry = registry;
    }

    /**
     * Mirrors the lifecycle into registry.started: true on ON_START, false on ON_STOP. Any other
     * event leaves it unchanged.
     */
    @Override
    public final void b(r_2 owner, l_2 event) {
        CompoundButtonHelper registry = this.registry;
        Q0.c_2.e(registry, "this$0");
        if (event == l_2.ON_START) {
            registry.started = true;
        } else if (event == l_2.ON_STOP) {
            registry.started = false;
        }
    }
}
