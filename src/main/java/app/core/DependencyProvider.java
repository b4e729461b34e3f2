package app.core;

public final class DependencyProvider implements e43 {
    public final cj7<SessionRepository> primaryProvider;
    public final cj7<AdFetcher> secondaryProvider;

    public DependencyProvider(cj7<SessionRepository> primaryProvider, cj7<AdFetcher> secondaryProvider) {
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
    }

    @Override
    public final Object get() {
        // Both providers are queried on every call, so each get builds a new LoginViewModel from
        // whatever instances they return.
        SessionRepository sessionRepository = this.primaryProvider.get();
        AdFetcher adFetcher = this.secondaryProvider.get();
        return new LoginViewModel(sessionRepository, adFetcher);
    }
}
