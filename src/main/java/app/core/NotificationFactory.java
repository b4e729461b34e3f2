/*
 * Builds a notification for one id: high priority, on the channel named by a string resource, with
 * a fixed icon and auto-cancel. Tapping it opens the dashboard intents.
 */
package app.core;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

public final class NotificationFactory {

    public static NotificationBuilder createBuilder(Context context, int notificationId) {
        NotificationBuilder builder = new NotificationBuilder(context, context.getString(R.string.eos_cibo__notif_channel_beout));
        builder.notification.icon = R.drawable.xixo_sdk__ic_cibo_notification;
        builder.priority = Notification.PRIORITY_HIGH;
        // The id doubles as the request code, so each id gets its own PendingIntent; the same id
        // updates the existing one.
        builder.contentIntent = PendingIntent.getActivities(context, notificationId, DashboardIntents.buildDashboardIntents(context, null), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.addFlags(Notification.FLAG_AUTO_CANCEL);
        return builder;
    }
}
