/*
 * Dagger factory that exposes a SyncStateService as a StreamSource. That service stores the time
 * of the last successful upload in the given SharedPreferences and reports offline milliseconds
 * since then. It uses the TimeProvider for the current time and logs failed uploads to the event
 * logger. For example, an upload at epoch millis 1,000 and a current time of 61,000 give an
 * offline time of 60,000.
 */
package app.core;

import android.content.SharedPreferences;
import javax.inject.Provider;

import dagger.internal.Factory;

public final class SyncStateServiceFactory implements Factory<StreamSource> {
    private final Provider<TimeProvider> timeProviderProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    private final Provider<PersistingEventLogger> eventLoggerProvider;
    private final Provider<ConnectivityObserver> connectivityObserverProvider;

    public SyncStateServiceFactory(Provider<TimeProvider> timeProviderProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<PersistingEventLogger> eventLoggerProvider, Provider<ConnectivityObserver> connectivityObserverProvider) {
        this.timeProviderProvider = timeProviderProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.eventLoggerProvider = eventLoggerProvider;
        this.connectivityObserverProvider = connectivityObserverProvider;
    }

    @Override
    public StreamSource get() {
        // Every get() creates a new service with its own subscriber set. The last-upload time is
        // still shared through the preferences entry they all read.
        return newInstance(timeProviderProvider.get(), sharedPreferencesProvider.get(), eventLoggerProvider.get(), connectivityObserverProvider.get());
    }

    public static SyncStateServiceFactory create(Provider<TimeProvider> timeProviderProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<PersistingEventLogger> eventLoggerProvider, Provider<ConnectivityObserver> connectivityObserverProvider) {
        return new SyncStateServiceFactory(timeProviderProvider, sharedPreferencesProvider, eventLoggerProvider, connectivityObserverProvider);
    }

    public static StreamSource newInstance(TimeProvider timeProvider, SharedPreferences sharedPreferences, PersistingEventLogger eventLogger, ConnectivityObserver connectivityObserver) {
        // The arguments keep the constructor's order: time provider, preferences, logger, then
        // connectivity observer.
        return new SyncStateService(timeProvider, sharedPreferences, eventLogger, connectivityObserver);
    }
}
