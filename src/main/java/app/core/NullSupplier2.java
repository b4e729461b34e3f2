/*
 * Provider whose get() throws a NullPointerException instead of returning a value.
 */
package app.core;

import javax.inject.Provider;

public final class NullSupplier2 implements Provider {
    @Override
    public final Object get() {
        throw null;
    }
}
