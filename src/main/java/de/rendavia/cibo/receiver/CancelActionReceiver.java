/*
 * Cancels one notification, using the id from the broadcast's "notification_id" extra; a null
 * intent or an intent without extras cancels nothing.
 */
package de.rendavia.cibo.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.app.NotificationManagerCompat;

public final class CancelActionReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        NotificationManagerCompat helper = NotificationManagerCompat.from(context);
        Integer num = null;
        BaseBundle extras = intent != null ? intent.getExtras() : null;
        if (extras != null) {
            // getInt returns 0 when the key is missing, so extras without the id cancel
            // notification 0.
            num = Integer.valueOf(extras.getInt("notification_id"));
        }
        if (num != null) {
            helper.cancel(num.intValue());
        }
    }
}
