/*
 * Dagger factory whose get always fails: throwing null raises NullPointerException.
 */
package app.core;

public final class StubSupplier implements dagger.internal.Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
