/*
 * Collects dashboard updates for the keep-alive service. Each update reposts the service's
 * notification for its status, and an ERROR status also triggers a throttled vibration.
 */
package app.core

import android.os.SystemClock
import android.os.Vibrator
import kotlinx.coroutines.flow.FlowCollector

internal class StateChangeNotifier(
    private val service: XiXoKeepAliveService
) : FlowCollector<DashboardData> {
    override suspend fun emit(value: DashboardData) {
        // Uses the same ID 192 as startForeground, so it replaces the foreground notification
        // instead of adding a second one.
        service.notificationManager.notify(
            192, 
            service.buildNotification(value.status)
        )
        
        // Fails if the device clock has not been injected
        service.deviceClock
        val currentTime = SystemClock.elapsedRealtime()
        // Allows at most one vibration per 1000 ms of elapsed realtime. With the last vibration at
        // 5000, an ERROR at 5800 is skipped and one at 6001 vibrates.
        if (currentTime > service.lastVibrationTime + 1000) {
            if (value.status == EventStatus.ERROR) {
                val vibrator = service.getSystemService("vibrator") as? Vibrator
                vibrator?.let {
                    it.vibrate(500L)
                    service.lastVibrationTime = currentTime
                }
            }
        }
    }
}
