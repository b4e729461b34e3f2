/*
 * Shows a check-in timeout notification after a configured delay and clears it once the check-in
 * stops. onChanged drives the flow. On STARTED with no pending alarm it calls onCancel, which sets
 * an exact wake-up alarm on elapsed realtime that broadcasts to CheckinTimeoutReceiver. On any
 * non-running state it calls onConfirm to drop the notification and cancels the alarm. onDismiss
 * builds and posts the notification with continue and checkout actions.
 */
package app.core

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import de.rendavia.cibo.receiver.CheckinTimeoutReceiver
import javax.inject.Provider
import javax.inject.Singleton
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * Schedules a timeout notification once a check-in enters [CheckInState.STARTED] and removes the notification
 * and the pending alarm as soon as the check-in is no longer active.
 */
@Singleton
internal class TimeoutNotificationScheduler(
    @ApplicationContext private val context: Context,
    private val xiXoService: Provider<ServiceFacade>,
    private val notificationManager: NotificationManagerCompat,
) : PaymentActionListener, ChangeListener3, Releasable {

    /**
     * Resolved on first use rather than at construction, then cached for the scheduler's lifetime.
     */
    private val xiXoServiceLazy by lazy { xiXoService.get().getRepository() }

    override fun onCancel() {
        // The configured value is read as seconds and turned into milliseconds; for example 900
        // becomes 900000, so the alarm fires 15 minutes after now.
        val duration =
            xiXoServiceLazy.get(AppConfig3.checkinTimeoutNotificationDuration) * 1000
        // A negative value turns the timeout off; zero schedules an alarm that fires at once.
        if (duration < 0) return
        (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).setExact(
            AlarmManager.ELAPSED_REALTIME_WAKEUP,
            SystemClock.elapsedRealtime() + duration,
            PendingIntent.getBroadcast(
                /* context = */ context,
                /* requestCode = */ 4,
                /* intent = */ createActionIntent("EXTRA_ACTION_SHOW_NOTIFICATION"),
                /* flags = */ PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE,
            ),
        )
    }

    override fun onConfirm() {
        // Same id as in onDismiss, so this removes exactly the timeout notification.
        notificationManager.cancel(R.id.eos_cibo__notif_checkin_timeout)
    }

    @SuppressLint("MissingPermission")
    override fun onDismiss() {
        // Returns early when the user has turned notifications off, which is the check the
        // MissingPermission suppression leans on.
        if (!notificationManager.areNotificationsEnabled()) {
            return
        }

        NotificationBuilder(
            context,
            context.getString(R.string.eos_cibo__notif_channel_beout),
        ).apply {
            contentTitle = NotificationBuilder.truncateText(
                context.getString(R.string.eos_cibo__checkin_timeout_notif_title),
            )
            contentText = NotificationBuilder.truncateText(
                context.getString(R.string.eos_cibo__checkin_timeout_notif_message),
            )
            setStyle(
                NotificationCompat.BigTextStyle().bigText(
                    NotificationBuilder.truncateText(
                        context.getString(R.string.eos_cibo__checkin_timeout_notif_message),
                    )
                ),
            )
            notification.icon = R.drawable.xixo_sdk__ic_cibo_notification
            priority = Notification.PRIORITY_HIGH
            // All broadcast intents here target the same receiver and differ only in an extra,
            // which PendingIntent matching ignores, so the distinct request codes 2, 3 and 4 keep
            // them apart.
            actions.add(
                NotificationAction(
                    0,
                    context.getString(R.string.eos_cibo__checkin_timeout_notif_action_continue),
                    PendingIntent.getBroadcast(
                        /* context = */ context,
                        /* requestCode = */ 2,
                        /* intent = */ createActionIntent("EXTRA_ACTION_IGNORE"),
                        /* flags = */ PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE,
                    ),
                ),
            )
            // Checkout opens the dashboard activity stack built for ACTION_FALLBACK_CHECKOUT.
            actions.add(
                NotificationAction(
                    0,
                    context.getString(R.string.eos_cibo__checkin_timeout_notif_action_checkout),
                    PendingIntent.getActivities(
                        /* context = */ context,
                        /* requestCode = */ 1,
                        /* intents = */ DashboardIntents
                            .buildDashboardIntents(context, "ACTION_FALLBACK_CHECKOUT"),
                        /* flags = */ PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE,
                    ),
                ),
            )
            // Broadcast when the user swipes the notification away.
            notification.deleteIntent = PendingIntent.getBroadcast(
                /* context = */ context,
                /* requestCode = */ 3,
                /* intent = */ createActionIntent("EXTRA_ACTION_DELETE"),
                /* flags = */ PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE,
            )
        }.also {
            notificationManager.notify(R.id.eos_cibo__notif_checkin_timeout, it.build())
        }
    }

    override fun onChanged(previousState: StateType?, newState: StateType?) {
        // FLAG_NO_CREATE only looks up an existing PendingIntent, and null means no alarm is
        // pending. Request code 4, the intent and the flags must match onCancel, or the lookup misses.
        val scheduledIntent = PendingIntent.getBroadcast(
            /* context = */ context,
            /* requestCode = */ 4,
            /* intent = */ createActionIntent("EXTRA_ACTION_SHOW_NOTIFICATION"),
            /* flags = */ PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE,
        )

        // A null state counts as not running, so the notification is removed and any pending alarm
        // is cancelled.
        if (newState?.isRunning() != true) {
            onConfirm()
            if (scheduledIntent != null) {
                (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(scheduledIntent)
                // Cancelling the PendingIntent itself lets the next FLAG_NO_CREATE lookup return
                // null, so a later STARTED schedules a fresh alarm.
                scheduledIntent.cancel()
            }
        } else {
            // Running states other than STARTED never schedule, and an alarm that is already
            // pending is not replaced.
            if (newState == StateType.STARTED && scheduledIntent == null) {
                onCancel()
            }
        }
    }

    /**
     * Every action the receiver gets is told apart only by the EXTRA_ACTION_TYPE extra.
     */
    fun createActionIntent(action: String): Intent =
        Intent(context, CheckinTimeoutReceiver::class.java)
            .putExtra("EXTRA_ACTION_TYPE", action)

    override fun release() {
        // Registers this listener with the service when the app starts.
        xiXoService.get().setListener(this)
    }
}
