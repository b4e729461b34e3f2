/*
 * Handles a broadcast by first asking the SDK holder to inject this receiver, then, only when the
 * action is boot completed, writing a verbose Timber line and logging a notice event if the stored
 * init life cycle state is 2.
 */
package de.rendavia.xixo.sdk.internal;

import timber.log.Timber;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.core.EventLogger;
import app.core.LogLevel;
import app.core.SdkHolder;

/**
 * Logs a notice when the device has finished booting and the stored init life cycle state is 2.
 */
public final class StartupBroadcastReceiver extends BroadcastReceiver {
    public SharedPreferences sharedPreferences;
    public EventLogger xiXoEventLogger;

    @Override
    public void onReceive(Context context, Intent intent) {
        SdkHolder.getSdk().injectStartupBroadcastReceiver(this);

        final String action = intent.getAction();
        if (Intent.ACTION_BOOT_COMPLETED.equals(action)) {
            Timber.Forest.tag("XIXO_BOOT");
            Timber.Forest.v("StartUpBootReceiver BOOT_COMPLETED");

            // A missing key reads as -1, so only a stored value of exactly 2 logs the notice.
            if (sharedPreferences.getInt("INIT_LIFE_CYCLE_STATE", -1) == 2) {
                xiXoEventLogger.log(LogLevel.NOTICE, "Init", "Received boot completed");
            }

        }
    }
}
