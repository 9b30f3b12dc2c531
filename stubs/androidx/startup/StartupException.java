/*
 * Stand-in for the AndroidX start-up exception: a RuntimeException around its cause.
 */
package androidx.startup;

public final class StartupException extends RuntimeException {
    public StartupException(Throwable cause) {
        super(cause);
    }
}
