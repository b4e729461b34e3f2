package app.core;

import android.content.SharedPreferences;
import javax.inject.Provider;

/**
 * Dependency factory that builds a new OptimizeResultsRepository on every get(). It holds
 * providers, not their values, so each call resolves all seven again.
 */
public final class OptimizeResultsRepositoryFactory implements Provider {
    public final Provider<SessionRepository> registrationServiceProvider;
    public final Provider<SharedPreferences> preferencesProvider;
    public final Provider<CoroutineContext2> coroutineContextProvider;
    public final Provider<TicketSource> ticketSourceProvider;
    public final Provider<ResponseCallback> responseCallbackProvider;
    public final Provider<TimeProvider> timeProvider;

    public final Provider<ApplicationScope> scopeProvider;

    public OptimizeResultsRepositoryFactory(Provider<ApplicationScope> scopeProvider,
                                            Provider<TicketSource> ticketSourceProvider,
                                            Provider<SessionRepository> registrationServiceProvider,
                                            Provider<TimeProvider> timeProvider,
                                            Provider<SharedPreferences> preferencesProvider,
                                            Provider<ResponseCallback> responseCallbackProvider,
                                            ScopedProvider coroutineContextProvider) {
        this.scopeProvider = scopeProvider;
        this.ticketSourceProvider = ticketSourceProvider;
        this.registrationServiceProvider = registrationServiceProvider;
        this.timeProvider = timeProvider;
        this.preferencesProvider = preferencesProvider;
        this.responseCallbackProvider = responseCallbackProvider;
        this.coroutineContextProvider = coroutineContextProvider;
    }

    @Override
    public final Object get() {
        // Arguments follow this factory's constructor order, not the field declaration order.
        return new OptimizeResultsRepository(
                scopeProvider.get(),
                ticketSourceProvider.get(),
                registrationServiceProvider.get(),
                timeProvider.get(),
                preferencesProvider.get(),
                responseCallbackProvider.get(),
                coroutineContextProvider.get());
    }
}
