/*
 * Injection provider that builds a ModelStore from four other providers.
 */
package app.core;

import android.content.SharedPreferences;
import javax.inject.Provider;

public final class ModelStoreProvider implements Provider {
    public final Provider<TimeProvider> ticketStoreProvider;
    public final Provider<SharedPreferences> preferencesProvider;
    public final Provider<EventLogger> sessionProvider;
    public final Provider<SyncScheduler> configProvider;

    public ModelStoreProvider(Provider<TimeProvider> ticketStoreProvider, Provider<SharedPreferences> preferencesProvider, Provider<EventLogger> sessionProvider, Provider<SyncScheduler> configProvider) {
        this.ticketStoreProvider = ticketStoreProvider;
        this.preferencesProvider = preferencesProvider;
        this.sessionProvider = sessionProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        // A new ModelStore is built on every call from fresh get results, passed in the order time
        // provider, shared preferences, event logger, sync scheduler; this order has to match the
        // parameters of the ModelStore constructor.
        return new ModelStore(this.ticketStoreProvider.get(), this.preferencesProvider.get(), this.sessionProvider.get(), this.configProvider.get());
    }
}
