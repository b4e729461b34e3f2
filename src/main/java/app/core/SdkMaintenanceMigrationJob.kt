package app.core

import android.content.pm.PackageManager
import androidx.core.content.edit

/**
 * Job to migrate the SDK version stored in the preferences step by step to the current version
 */
class SdkMaintenanceMigrationJob(
    private val maintenance: SdkMaintenance
) {
    suspend fun migrate() {
        val prefs = maintenance.prefs

        // when key "current_sdk_version" doesn't exist yet
        if (!prefs.contains("current_sdk_version")) {
            val context = maintenance.appContext.context
            // a fresh install has never been updated
            val isFreshInstall = try {
                val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                // Equal install and update times mean the app was never updated; a failed package
                // lookup counts as an update.
                packageInfo.firstInstallTime == packageInfo.lastUpdateTime
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
            if (isFreshInstall) {
                // first time install, prefer later version directly than detecting migrations
                prefs.edit(commit = false) {
                    putInt("current_sdk_version", 10)
                }
                // we cancel early, as no migration will be applied on first install
                return
            } else {
                // updated app, start migrating from version 3
                prefs.edit(commit = false) {
                    // Updated apps without a stored version start at 3, so steps below 3 never run
                    // for them.
                    putInt("current_sdk_version", 3)
                }
            }
        }

        val migrationMap = lazy {
            // Built only on first lookup in the loop, keyed by each migration's count().
            maintenance.migrations.get().associateBy { it.count() }
        }

        // fetch current version or default which is 1
        var currentVersion = prefs.getInt("current_sdk_version", 1)

        // apply all migration steps incremental
        while (currentVersion < 10) {
            // A version without a matching migration is skipped but still counted up.
            migrationMap.value[currentVersion]?.fetchNext()

            currentVersion += 1
            // The version is stored after every step, not once at the end.
            prefs.edit(commit = false) {
                putInt("current_sdk_version", currentVersion)
            }
        }
    }
}
