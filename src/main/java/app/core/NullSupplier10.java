/*
 * Provider whose get throws a NullPointerException rather than supplying a value.
 */
package app.core;

import javax.inject.Provider;

public final class NullSupplier10 implements Provider {
    @Override
    public final Object get() {
        throw null;
    }
}
