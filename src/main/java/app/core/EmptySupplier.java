/*
 * A Provider whose get always throws a NullPointerException instead of returning a value.
 */
package app.core;

import javax.inject.Provider;

public final class EmptySupplier implements Provider {
    @Override
    public final Object get() {
        throw null;
    }
}
