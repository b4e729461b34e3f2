/*
 * A provider whose get never returns; it throws a NullPointerException.
 */
package app.core;

import javax.inject.Provider;

public final class NullSupplier9 implements Provider {
    @Override
    public final Object get() {
        throw null;
    }
}
