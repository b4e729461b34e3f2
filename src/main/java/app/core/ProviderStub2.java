/*
 * Provider whose get yields no object; calling it throws.
 */
package app.core;

import javax.inject.Provider;

public final class ProviderStub2 implements Provider {
    @Override
    public final Object get() {
        throw null;
    }
}
