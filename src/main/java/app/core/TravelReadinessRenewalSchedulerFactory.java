/*
 * Builds a TravelReadinessRenewalScheduler from four providers. get() resolves every provider at
 * call time, in constructor order, and newInstance passes the results on, so a new scheduler comes
 * back from each call.
 */
package app.core;

import android.content.SharedPreferences;
import androidx.work.WorkManager;
import javax.inject.Provider;

import dagger.internal.Factory;

public final class TravelReadinessRenewalSchedulerFactory implements Factory<TravelReadinessRenewalScheduler> {
    private final Provider<WorkManager> workManagerProvider;
    private final Provider<TimeProvider> timeProviderProvider;
    /**
     * The configuration is requested as ConfigurationRepositoryImpl, yet newInstance hands it to a
     * constructor that takes an AppConfig. The implementation must therefore stay assignable to
     * AppConfig for this to compile.
     */
    private final Provider<ConfigurationRepositoryImpl> configProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public TravelReadinessRenewalSchedulerFactory(Provider<WorkManager> workManagerProvider, Provider<TimeProvider> timeProviderProvider, Provider<ConfigurationRepositoryImpl> configProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        this.workManagerProvider = workManagerProvider;
        this.timeProviderProvider = timeProviderProvider;
        this.configProvider = configProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public TravelReadinessRenewalScheduler get() {
        // Nothing is cached between calls, so whether the work manager or preferences are shared
        // across schedulers depends only on how those providers are bound.
        return newInstance(workManagerProvider.get(), timeProviderProvider.get(), configProvider.get(), sharedPreferencesProvider.get());
    }

    public static TravelReadinessRenewalSchedulerFactory create(Provider<WorkManager> workManagerProvider, Provider<TimeProvider> timeProviderProvider, Provider<ConfigurationRepositoryImpl> configProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        return new TravelReadinessRenewalSchedulerFactory(workManagerProvider, timeProviderProvider, configProvider, sharedPreferencesProvider);
    }

    /**
     * The scheduler constructor checks all four arguments with Intrinsics.checkNotNullParameter. A
     * provider that yields null therefore fails here with an exception that names the parameter.
     */
    public static TravelReadinessRenewalScheduler newInstance(WorkManager workManager, TimeProvider timeProvider, ConfigurationRepositoryImpl config, SharedPreferences sharedPreferences) {
        return new TravelReadinessRenewalScheduler(workManager, timeProvider, config, sharedPreferences);
    }
}
