/*
 * Provider that builds a new ImageRequester from the injected Context on each get call. No
 * instance is kept between calls.
 */
package app.core;

import android.content.Context;
import javax.inject.Provider;

public final class ContextProviderFactory2 implements Provider {
    public final Provider<Context> contextProvider;

    public ContextProviderFactory2(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    @Override
    public final Object get() {
        return new ImageRequester(this.contextProvider.get());
    }
}
