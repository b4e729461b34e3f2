/*
 * Dagger factory whose get never returns a value normally.
 */
package app.core;

public final class NullSupplier8 implements dagger.internal.Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
