/*
 * Declares a single release hook for objects that have something to free.
 */
package app.core;

public interface Disposable {
    final class Constants {
        static {
            new Constants();
        }
    }

    void release();
}
