/*
 * Dagger factory that builds a new LoginViewModel on every get, taking a SessionRepository and an
 * AdFetcher from its two providers.
 */
package app.core;

import javax.inject.Provider;

public final class DependencyProvider implements dagger.internal.Factory {
    public final Provider<SessionRepository> primaryProvider;
    public final Provider<AdFetcher> secondaryProvider;

    public DependencyProvider(Provider primaryProvider, Provider secondaryProvider) {
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
    }

    @Override
    public final Object get() {
        // The session repository is fetched before the ad fetcher, and both are passed to the view
        // model constructor in that order.
        SessionRepository sessionRepository = this.primaryProvider.get();
        AdFetcher adFetcher = this.secondaryProvider.get();
        return new LoginViewModel(sessionRepository, adFetcher);
    }
}
