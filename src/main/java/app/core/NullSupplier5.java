/*
 * Provider whose get always ends in a NullPointerException from throw null.
 */
package app.core;

import javax.inject.Provider;

public final class NullSupplier5 implements Provider {
    @Override
    public final Object get() {
        throw null;
    }
}
