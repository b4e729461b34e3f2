/*
 * Provider whose get never returns: throw null raises a NullPointerException on every call.
 */
package app.core;

import javax.inject.Provider;

public final class ThrowingProvider3 implements Provider {
    @Override
    public final Object get() {
        throw null;
    }
}
