/*
 * Reuse EMPTY wherever a Runnable is required but nothing should run.
 */
package app.core;

/**
 * Noop runnable
 */
public final class EmptyRunnable implements Runnable {
    public static final EmptyRunnable EMPTY = new EmptyRunnable();
    @Override
    public final void run() {
    }
}
