package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import de.rendavia.mticket.services.log.LogWorker;

/**
 * Registered by the shop screen for connectivity changes. Log messages queued while offline are
 * sent as soon as the device is connected again.
 */
public final class NetworkChangedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (NetworkUtils.isConnected(context)) {
            LogWorker.Companion.schedule(context.getApplicationContext(), 0L);
        }
    }
}
