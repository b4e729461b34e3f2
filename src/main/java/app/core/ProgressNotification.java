/*
 * Mirrors download progress into an ongoing, low-importance notification; tapping it fires the
 * given PendingIntent. The ProgressTracker.Listener setters only store values. update copies max,
 * progress and indeterminate into the builder and posts the result under one fixed id, so each
 * update replaces the previous notification. onDestroy removes it.
 */
package app.core;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/**
 * Shows the download progress as an ongoing notification while the screen is away; tapping it
 * opens the screen again.
 */
public final class ProgressNotification implements ProgressTracker.Listener {
    public final Context context;
    public final NotificationManager manager;
    public final NotificationCompat.Builder builder;
    /**
     * Starts indeterminate until told otherwise; progress and max start at 0.
     */
    public boolean indeterminate = true;
    public int progress;
    public int max;

    public ProgressNotification(Context context, PendingIntent contentIntent) {
        this.context = context;
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = context.getString(R.string.notif_channel_manifest_load);
        // The channel is created only if it is missing, so repeated construction reuses the
        // existing channel and its settings.
        if (this.manager.getNotificationChannel(channelId) == null) {
            this.manager.createNotificationChannel(new NotificationChannel(channelId,
                    context.getString(R.string.notif_channel_manifest_load_title), NotificationManager.IMPORTANCE_LOW));
        }
        // setOnlyAlertOnce keeps later updates silent, and setOngoing keeps the user from swiping
        // the notification away.
        this.builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.eos_ms_app_icon)
                .setContentTitle(context.getString(R.string.LoadingView_manifest_downloading_title))
                .setContentText(context.getString(R.string.LoadingView_manifest_downloading_text))
                .setContentIntent(contentIntent)
                .setOngoing(true)
                .setOnlyAlertOnce(true);
    }

    @Override
    public final void setIndeterminate(boolean indeterminate) {
        this.indeterminate = indeterminate;
    }

    @Override
    public final void setProgress(int progress) {
        this.progress = progress;
    }

    @Override
    public final void setMax(int max) {
        this.max = max;
    }

    @Override
    public final void update() {
        // With max 200 and progress 50 the bar shows a quarter; while indeterminate is true both
        // numbers are ignored.
        this.builder.setProgress(this.max, this.progress, this.indeterminate);
        this.manager.notify(R.id.notif_manifest_load_progress, this.builder.build());
    }

    @Override
    public final void onDestroy() {
        // Uses the same id as update, so it removes the notification that update posted.
        this.manager.cancel(R.id.notif_manifest_load_progress);
    }
}
