/*
 * Provider whose get() throws NullPointerException on every call, via throw null.
 */
package app.core;

import javax.inject.Provider;

public final class UnimplementedProvider2 implements Provider {
    @Override
    public final Object get() {
        throw null;
    }
}
