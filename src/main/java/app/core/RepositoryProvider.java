/*
 * A javax.inject Provider that builds a new PowerStateMonitor from a Context provider and a
 * CoroutineScope provider.
 */
package app.core;

import android.content.Context;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

public final class RepositoryProvider implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<CoroutineScope> scopeProvider;

    public RepositoryProvider(final Provider provider,
                              final Provider provider2) {
        this.contextProvider = provider;
        this.scopeProvider = provider2;
    }

    @Override
    public final Object get() {
        // Each get call builds a new monitor; this provider caches nothing.
        return new PowerStateMonitor(this.contextProvider.get(), this.scopeProvider.get());
    }
}
