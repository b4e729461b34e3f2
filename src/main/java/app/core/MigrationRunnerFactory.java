package app.core;

import android.content.SharedPreferences;
import java.util.Set;
import javax.inject.Provider;

/**
 * Builds the job that migrates the SDK's stored version step by step. The migration set is
 * handed on as its provider, so the steps are built only when the job runs.
 */
public final class MigrationRunnerFactory implements dagger.internal.Factory<SdkMaintenanceMigrationJob> {
    private final Provider<SharedPreferences> prefsProvider;
    private final Provider<ContextHolder> appContextProvider;
    private final Provider<Set<SuspendingTripSource>> migrationsProvider;

    public MigrationRunnerFactory(Provider prefsProvider, Provider appContextProvider, Provider migrationsProvider) {
        this.prefsProvider = prefsProvider;
        this.appContextProvider = appContextProvider;
        this.migrationsProvider = migrationsProvider;
    }

    @Override
    public SdkMaintenanceMigrationJob get() {
        return newInstance(prefsProvider.get(), appContextProvider.get(), migrationsProvider);
    }

    public static MigrationRunnerFactory create(Provider prefsProvider, Provider appContextProvider, Provider migrationsProvider) {
        return new MigrationRunnerFactory(prefsProvider, appContextProvider, migrationsProvider);
    }

    public static SdkMaintenanceMigrationJob newInstance(SharedPreferences prefs, ContextHolder appContext, Provider<Set<SuspendingTripSource>> migrations) {
        return new SdkMaintenanceMigrationJob(new SdkMaintenance(prefs, appContext, migrations));
    }
}
