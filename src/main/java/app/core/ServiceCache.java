/*
 * Bundles the WorkManager, time provider, app config and shared preferences into one object whose
 * fields never change after construction. The constructor runs Kotlin's null checks on all four
 * arguments before assigning any field, so a null throws before the instance can be returned.
 */
package app.core;

import androidx.work.WorkManager;

import android.content.SharedPreferences;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceCache {
    public final AppConfig config;
    public final SharedPreferences sharedPreferences;
    public final TimeProvider timeProvider;
    public final WorkManager workManager;

    public ServiceCache(WorkManager workManager, TimeProvider timeProvider, AppConfig config,
            SharedPreferences sharedPreferences) {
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
