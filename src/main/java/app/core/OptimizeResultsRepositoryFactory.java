/*
 * Creates a new OptimizeResultsRepositoryImpl on each get() call, resolving each of its seven
 * stored providers once per call and passing the values to the constructor. The providers are the
 * factory's only state and are fixed at construction. Whether resolved objects are shared between
 * calls depends on those providers, not on this class.
 */
package app.core;

import android.content.SharedPreferences;
import javax.inject.Provider;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;

public final class OptimizeResultsRepositoryFactory implements Provider {
    public final Provider<SessionRepository> registrationServiceProvider;
    public final Provider<SharedPreferences> preferencesProvider;
    public final Provider<CoroutineContext> coroutineContextProvider;
    public final Provider<TicketSource> ticketSourceProvider;
    public final Provider<Json> responseCallbackProvider;
    public final Provider<TimeProvider> timeProvider;

    public final Provider<CoroutineScope> scopeProvider;

    /**
     * Parameter order (scope first, coroutine context last) differs from the field declaration
     * order, and get() passes arguments in this parameter order.
     */
    public OptimizeResultsRepositoryFactory(Provider<CoroutineScope> scopeProvider,
                                            Provider<TicketSource> ticketSourceProvider,
                                            Provider<SessionRepository> registrationServiceProvider,
                                            Provider<TimeProvider> timeProvider,
                                            Provider<SharedPreferences> preferencesProvider,
                                            Provider<Json> responseCallbackProvider,
                                            Provider<CoroutineContext> coroutineContextProvider) {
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
        // Java evaluates the arguments left to right, so a provider that throws stops creation
        // before any later provider is resolved.
        return new OptimizeResultsRepositoryImpl(
                scopeProvider.get(),
                ticketSourceProvider.get(),
                registrationServiceProvider.get(),
                timeProvider.get(),
                preferencesProvider.get(),
                responseCallbackProvider.get(),
                coroutineContextProvider.get());
    }
}
