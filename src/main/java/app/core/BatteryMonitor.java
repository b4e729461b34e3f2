/*
 * Tracks whether the device runs on battery by listening for battery-change broadcasts and posting
 * each result to a Handler as a DeferredTask. stop() clears pending posts and unregisters the
 * receiver when the registered flag is set.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

public final class BatteryMonitor {

    public final Context context;
    public final Runnable callback;
    public final BatteryReceiver receiver;
    public final Handler handler;
    public boolean registered = false;
    public boolean unplugged;

    public final class BatteryReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if ("android.intent.action.BATTERY_CHANGED".equals(intent.getAction())) {
                // A missing "plugged" extra defaults to -1, and 0 means no power source, so both
                // count as unplugged.
                boolean isUnplugged = intent.getIntExtra("plugged", -1) <= 0;
                BatteryMonitor.this.handler.post(new DeferredTask(0, BatteryMonitor.this, isUnplugged));
            }
        }
    }

    public BatteryMonitor(Context context, Runnable onUpdated) {
        this.context = context;
        this.callback = onUpdated;
        this.receiver = new BatteryReceiver();
        // The no-argument Handler binds to the looper of the thread that builds this monitor, so
        // posted tasks run on that thread.
        this.handler = new Handler();
    }

    public final void stop() {
        // A null token removes every pending task posted through this handler.
        this.handler.removeCallbacksAndMessages((Object) null);
        // The flag guard matters because unregisterReceiver throws IllegalArgumentException for a
        // receiver that is not registered.
        if (this.registered) {
            BatteryReceiver batteryReceiver = this.receiver;
            this.context.unregisterReceiver(batteryReceiver);
            this.registered = false;
        }
    }
}
