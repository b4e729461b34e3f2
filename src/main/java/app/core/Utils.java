/*
 * Holds a shared lock object and a helper that always throws UnsupportedOperationException.
 */
package app.core;

public final class Utils {
    public static final Object lock = new Object();

    public static final void throwUnsupported() {
        throw new UnsupportedOperationException();
    }
}
