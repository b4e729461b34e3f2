package de.rendavia.mticket.buyticket.productlist

import java.util.Timer
import java.util.TimerTask

/**
 * A helper class that polls a [ManifestSyncServiceStatusAccessor] until the manifest sync
 * service has finished or the given number of retries is used up.
 */
class ManifestSyncServiceGate {
    private val period: Long = 100
    private val delay: Long = 100

    fun waitForManifestSyncService(manifestSyncServiceStatusAccessor: ManifestSyncServiceStatusAccessor, retries: Int, manifestSyncServiceGateResultListener: ManifestSyncServiceGateResultListener) {
        val timer: Timer
        timer = Timer()
        var counter = 0
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // Ticks start 100 ms after the call and repeat every 100 ms on the Timer thread,
                // which also calls the listener. With retries 5, a timeout is reported at about
                // 600 ms.
                if (manifestSyncServiceStatusAccessor.isRunning && counter < retries) {
                    // service still running and retries left: wait for the next tick
                    counter += 1
                    return
                }

                // service was finished in time, or we timed out
                if (counter >= retries) {
                    manifestSyncServiceGateResultListener.onManifestSyncServiceTimedOut(true)
                } else {
                    manifestSyncServiceGateResultListener.onManifestSyncServiceTimedOut(false)
                }
                timer.cancel()
            }
        }, delay, period)
    }

    interface ManifestSyncServiceGateResultListener {
        fun onManifestSyncServiceTimedOut(timedOut: Boolean)
    }
}
