/*
 * A Provider whose get never returns a value: throw null raises NullPointerException.
 */
package app.core;

import javax.inject.Provider;

public final class SupplierStub implements Provider {
    @Override
    public final Object get() {
        throw null;
    }
}
