package app.core;

import android.content.Context;

public final class ContextProviderFactory implements Provider2 {
    public final InstanceProvider<Context> contextProvider;

    public ContextProviderFactory(InstanceProvider<Context> provider) {
        this.contextProvider = provider;
    }

    /**
     * Each call builds a new LocationProviderCheck from the current context.
     */
    @Override
    public Object get() {
        return new LocationProviderCheck(this.contextProvider.get());
    }
}
