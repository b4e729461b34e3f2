/*
 * Dagger factory that assembles an AssistedXOutServiceImpl from seven dependencies. get() resolves
 * six of them immediately, in constructor order, but passes the BeOutDetectionService provider
 * itself, so the service obtains that dependency only when and as often as it calls get on it. The
 * constructor and create take all seven as providers, while newInstance takes six values and that
 * one provider.
 */
package app.core;

import android.content.SharedPreferences;
import com.siemens.mobility.common.time.DeviceClock;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

public final class AlgorithmicBeOutTrackerFactory implements Factory<AssistedXOutServiceImpl> {
    private final Provider<CoroutineScope> scopeProvider;
    private final Provider<AppConfig> configProvider;
    private final Provider<TimeProvider> timeProviderProvider;
    private final Provider<DeviceClock> deviceClockProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    /**
     * Kept as a provider all the way into the service and never resolved inside this factory.
     */
    private final Provider<BeOutDetectionService> beOutDetectionServiceProvider;
    private final Provider<EventLogger> eventLoggerProvider;

    public AlgorithmicBeOutTrackerFactory(Provider<CoroutineScope> scopeProvider, Provider<AppConfig> configProvider, Provider<TimeProvider> timeProviderProvider, Provider<DeviceClock> deviceClockProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<BeOutDetectionService> beOutDetectionServiceProvider, Provider<EventLogger> eventLoggerProvider) {
        this.scopeProvider = scopeProvider;
        this.configProvider = configProvider;
        this.timeProviderProvider = timeProviderProvider;
        this.deviceClockProvider = deviceClockProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.beOutDetectionServiceProvider = beOutDetectionServiceProvider;
        this.eventLoggerProvider = eventLoggerProvider;
    }

    @Override
    public AssistedXOutServiceImpl get() {
        // Every call resolves the scope, config, clocks, preferences and logger again, so each
        // service gets fresh lookups unless those bindings are scoped.
        return newInstance(scopeProvider.get(), configProvider.get(), timeProviderProvider.get(), deviceClockProvider.get(), sharedPreferencesProvider.get(), beOutDetectionServiceProvider, eventLoggerProvider.get());
    }

    public static AlgorithmicBeOutTrackerFactory create(Provider<CoroutineScope> scopeProvider, Provider<AppConfig> configProvider, Provider<TimeProvider> timeProviderProvider, Provider<DeviceClock> deviceClockProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<BeOutDetectionService> beOutDetectionServiceProvider, Provider<EventLogger> eventLoggerProvider) {
        return new AlgorithmicBeOutTrackerFactory(scopeProvider, configProvider, timeProviderProvider, deviceClockProvider, sharedPreferencesProvider, beOutDetectionServiceProvider, eventLoggerProvider);
    }

    /**
     * Lets callers that already hold the resolved values build the service without a factory
     * instance. The detection service must still be supplied as a provider.
     */
    public static AssistedXOutServiceImpl newInstance(CoroutineScope scope, AppConfig config, TimeProvider timeProvider, DeviceClock deviceClock, SharedPreferences sharedPreferences, Provider<BeOutDetectionService> beOutDetectionServiceProvider, EventLogger eventLogger) {
        return new AssistedXOutServiceImpl(scope, config, timeProvider, deviceClock, sharedPreferences, beOutDetectionServiceProvider, eventLogger);
    }
}
