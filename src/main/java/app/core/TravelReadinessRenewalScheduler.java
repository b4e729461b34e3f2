package app.core;

import android.content.SharedPreferences;
import androidx.work.WorkManager;
import kotlin.jvm.internal.Intrinsics;

/**
 * What the travel readiness service schedules the travelReadinessRenewal work with: the work
 * manager, the clock for the renewal time, the configuration (automatic renewal, maximum inactive
 * renewals) and the preferences holding TRAVEL_PERMISSION_RENEWAL_COUNT.
 */
public final class TravelReadinessRenewalScheduler {
    public final WorkManager workManager;
    public final TimeProvider timeProvider;
    public final AppConfig config;
    public final SharedPreferences sharedPreferences;

    public TravelReadinessRenewalScheduler(WorkManager workManager, TimeProvider timeProvider,
                                           AppConfig config, SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(workManager, "workManager");
        Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        this.workManager = workManager;
        this.timeProvider = timeProvider;
        this.config = config;
        this.sharedPreferences = sharedPreferences;
    }
}
