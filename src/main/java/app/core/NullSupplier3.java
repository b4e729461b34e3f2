/*
 * Provider whose get never returns: throw null raises NullPointerException.
 */
package app.core;

import javax.inject.Provider;

public final class NullSupplier3 implements Provider {
    @Override
    public final Object get() {
        throw null;
    }
}
