/*
 * javax.inject Provider whose get never returns normally, for any caller.
 */
package app.core;

import javax.inject.Provider;

public final class StubProvider implements Provider {
    @Override
    public final Object get() {
        throw null;
    }
}
