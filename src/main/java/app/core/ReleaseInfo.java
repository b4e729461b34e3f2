/*
 * Notification converter that attaches a tap action which opens the host activity in a new task,
 * then returns the same builder it received. statusLevel is null-checked but does not affect the
 * result.
 */
package app.core;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import de.rendavia.cibo.hostactivity.DashboardHostActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ReleaseInfo implements ItineraryConverter {
    static {
        new Companion();
    }

    @Override
    public final NotificationCompat.Builder convert(Context context, NotificationCompat.Builder builder, EventStatus statusLevel) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(statusLevel, "statusLevel");
        // FLAG_ACTIVITY_NEW_TASK is set because the activity is started from a notification rather
        // than from an existing activity task.
        Intent contentIntent = new Intent(context, DashboardHostActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intrinsics.checkNotNullExpressionValue(contentIntent, "addFlags(...)");
        // FLAG_UPDATE_CURRENT makes an existing pending intent with the same request code take
        // this intent's extras. FLAG_IMMUTABLE stops the receiver from filling in or changing the
        // intent.
        builder.setContentIntent(PendingIntent.getActivity(context, 2116793827, contentIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        return builder;
    }

    public static final class Companion {
    }
}
