/*
 * Provider implementation whose get method returns no object and ends in a throw.
 */
package app.core;

import javax.inject.Provider;

public final class StubProvider3 implements Provider {
    @Override
    public final Object get() {
        throw null;
    }
}
