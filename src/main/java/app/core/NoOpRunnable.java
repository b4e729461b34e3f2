/*
 * Shared singleton Runnable whose run method does nothing at all.
 */
package app.core;

public final class NoOpRunnable implements Runnable {
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    @Override
    public final void run() {
    }
}
