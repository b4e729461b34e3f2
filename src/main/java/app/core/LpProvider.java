/*
 * Dagger factory that returns a fresh ReleaseInfo on every get; Holder creates an instance when it
 * is loaded.
 */
package app.core;

public final class LpProvider implements dagger.internal.Factory {
    @Override
    public final Object get() {
        return new ReleaseInfo();
    }

    public static final class Holder {
        static {
            new LpProvider();
        }
    }
}
