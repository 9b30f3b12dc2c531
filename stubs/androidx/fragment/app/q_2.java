/*
 * Stand-in for the AndroidX start-up exception: a RuntimeException around its cause.
 */
package androidx.fragment.app;

public final class q_2 extends RuntimeException {
    public q_2(Throwable cause) {
        super(cause);
    }
}
