package app.core;

import android.content.Context;
import javax.inject.Provider;

public final class RepositoryProvider implements Provider {
    public final InstanceProvider<Context> contextProvider;
    public final InstanceProvider<CoroutineScopeHolder> scopeProvider;

    public RepositoryProvider(final InstanceProvider<Context> provider,
                              final InstanceProvider<CoroutineScopeHolder> provider2) {
        this.contextProvider = provider;
        this.scopeProvider = provider2;
    }

    /**
     * Builds a new PowerStateMonitor on every call; nothing is reused between calls.
     */
    @Override
    public final Object get() {
        return new PowerStateMonitor(this.contextProvider.get(), this.scopeProvider.get());
    }
}
