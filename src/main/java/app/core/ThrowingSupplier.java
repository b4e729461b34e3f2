/*
 * Provides a get() that always throws NullPointerException through throw null.
 */
package app.core;

import javax.inject.Provider;

public final class ThrowingSupplier implements Provider {
    @Override // app.core.Provider2
    public final Object get() {
        throw null;
    }
}
