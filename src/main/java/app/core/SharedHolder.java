/*
 * Holds one MainThreadExecutor, created when the class loads and shared through a static field.
 */
package app.core;

public final class SharedHolder {
    public static final MainThreadExecutor shared = new MainThreadExecutor();
}
