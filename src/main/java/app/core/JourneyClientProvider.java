/*
 * Dagger provider that builds a new JourneyClient on every get() and fetches the Resolver afresh
 * each time, so each client resolves its own default coloring.
 */
package app.core;

import javax.inject.Provider;

public final class JourneyClientProvider implements dagger.internal.Provider<JourneyClient> {
    public final Provider<Resolver> resolverProvider;

    public JourneyClientProvider(Provider resolverProvider) {
        this.resolverProvider = resolverProvider;
    }

    @Override
    public final JourneyClient get() {
        return new JourneyClient(this.resolverProvider.get());
    }
}
