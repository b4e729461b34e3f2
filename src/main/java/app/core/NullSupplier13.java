/*
 * Provider whose get never returns a value; throwing null raises a NullPointerException.
 */
package app.core;

import javax.inject.Provider;

public final class NullSupplier13 implements Provider {
    @Override
    public final Object get() {
        throw null;
    }
}
