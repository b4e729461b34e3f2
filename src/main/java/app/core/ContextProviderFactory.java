/*
 * Provider that builds a new LocationProviderCheck on every get call from the Context the wrapped
 * provider currently supplies.
 */
package app.core;

import android.content.Context;
import javax.inject.Provider;

public final class ContextProviderFactory implements Provider {
    public final Provider<Context> contextProvider;

    public ContextProviderFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    @Override
    public Object get() {
        return new LocationProviderCheck(this.contextProvider.get());
    }
}
