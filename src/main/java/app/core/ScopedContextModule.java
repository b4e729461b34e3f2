/*
 * Singleton whose only member is the shared INSTANCE; the private constructor allows no other.
 */
package app.core;

public final class ScopedContextModule {
    public static final ScopedContextModule INSTANCE = new ScopedContextModule();

    private ScopedContextModule() {
    }
}
