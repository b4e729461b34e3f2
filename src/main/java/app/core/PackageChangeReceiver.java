/*
 * A broadcast receiver that acts only on intents whose data URI names the com.google.android.gms
 * package. It then clears the helper's pending result, sends message 3 to the manager's handler,
 * dismisses the held dialog if it is showing, and unregisters itself from the stored context.
 */
package app.core;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

public final class PackageChangeReceiver extends BroadcastReceiver
{
    /**
     * The context this receiver is unregistered from. It is cleared under the lock, so a later
     * delivery does not unregister it a second time.
     */
    public Context context;
    public final DialogHolder holder;

    public PackageChangeReceiver(final DialogHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        final Uri data = intent.getData();
        // Intents with no data URI, or for any other package, fall through and do nothing.
        if ("com.google.android.gms".equals(data != null ? data.getSchemeSpecificPart() : null)) {
            final DialogHolder holder = this.holder;
            final LifecycleHelper helper = ((ConnectionOwner) holder.owner).helper;
            helper.pendingResult.set(null);
            final Handler handler = ((ApiHelper) helper).manager.handler;
            handler.sendMessage(handler.obtainMessage(3));

            final Dialog dialog = (Dialog) holder.dialog;
            if (dialog.isShowing()) {
                dialog.dismiss();
            }

            // Reading and clearing context under the lock keeps two deliveries from both calling
            // unregisterReceiver.
            synchronized (this) {
                final Context context2 = this.context;
                if (context2 != null) {
                    context2.unregisterReceiver(this);
                }
                this.context = null;
            }
            return;
        }
    }
}
