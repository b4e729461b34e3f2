/*
 * Posts and cancels two notifications, one for "be out" and one for leaving the geofence, and
 * keeps them in step with the check-in and geofence state. On application create it registers
 * itself with the StateStore as both filter and change listener. It then starts a coroutine that
 * turns geofenceState into a show-or-cancel flag. onChanged cancels notifications when the
 * check-in state moves to STARTING, OUTSIDE or REMOTE. Each notification id also serves as its
 * resource id, so posting again replaces it and cancel removes it.
 */
package app.core

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import java.time.Instant
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import javax.inject.Inject

class BeOutNotifier @Inject constructor(
    private val context: Context,
    private val notifMgr: NotificationManagerCompat,
    private val xiXoService: Provider<StateStore>,
    private val scope: CoroutineScope
) : BeOutNotifierApi, ChangeListener, ApplicationCreateListener {
    override fun notifyBeOut(beOutTime: Instant) {
        Exception("debug")
        showNotification(
            R.id.eos_cibo__notif_beout,
            context.getString(R.string.eos_cibo__beout_notif_title),
            context.getString(R.string.eos_cibo__beout_notif_message)
        )
    }

    @SuppressLint("MissingPermission")
    fun showNotification(
        id: Int,
        title: String,
        text: String
    ) {
        // If the user has disabled notifications, nothing is built or posted.
        if (!notifMgr.areNotificationsEnabled()) {
            return
        }

        val notifyBuilder = createNotificationBuilder(context, id)
        notifyBuilder.setContentTitle(title)
        notifyBuilder.setContentText(text)
        // Reposting under the same id then updates the content without sounding or vibrating
        // again.
        notifyBuilder.setOnlyAlertOnce(true)
        val bigTextStyle = NotificationCompat.BigTextStyle()
        bigTextStyle.bigText(text)
        notifyBuilder.setStyle(bigTextStyle)
        notifMgr.notify(id, notifyBuilder.build())
    }

    override fun onChanged(
        old: CheckInState,
        new: CheckInState
    ) {
        // Entering STARTING removes any leftover geofence-left notification.
        if (new === CheckInState.STARTING) {
            notifMgr.cancel(R.id.eos_cibo__notif_geofence_left)
        }
        when (new) {
            // Being outside or remote makes the be-out notification obsolete.
            CheckInState.OUTSIDE,
            CheckInState.REMOTE -> notifMgr.cancel(R.id.eos_cibo__notif_beout)
            else -> {}
        }
    }

    override fun onApplicationCreate() {
        xiXoService.get().setFilter(this)
        xiXoService.get().addListener(this)
        // Collection runs in the injected scope for as long as that scope is active.
        scope.launch {
            xiXoService.get().geofenceState
                .map { state ->
                    when (state) {
                        is ZoneState.Outside -> state.notify
                        else -> false
                    }
                }
                .distinctUntilChanged()
                .collect { outsideRetained ->
                    if (outsideRetained.not()) {
                        // Every state other than an Outside with notify set maps to false, so it
                        // cancels. Because of distinctUntilChanged, repeated equal values trigger
                        // only one show or cancel.
                        notifMgr.cancel(R.id.eos_cibo__notif_geofence_left)
                    } else {
                        showNotification(
                            R.id.eos_cibo__notif_geofence_left,
                            context.getString(R.string.eos_cibo__geofence_left_notif_title),
                            context.getString(R.string.eos_cibo__geofence_left_notif_message)
                        )
                    }
                }
        }
    }
}
