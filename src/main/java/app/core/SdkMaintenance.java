package app.core;

import android.content.SharedPreferences;
import java.util.Set;
import javax.inject.Provider;

/**
 * What SdkMaintenanceMigrationJob works with: the SDK preferences holding "current_sdk_version",
 * the application context, and the migration steps, read only when the job first needs them.
 */
public final class SdkMaintenance {
    public final SharedPreferences prefs;
    public final ContextHolder appContext;
    public final Provider<Set<SuspendingTripSource>> migrations;

    public SdkMaintenance(SharedPreferences prefs, ContextHolder appContext, Provider<Set<SuspendingTripSource>> migrations) {
        this.prefs = prefs;
        this.appContext = appContext;
        this.migrations = migrations;
    }
}
