package eos

import app.core.TimerCallback

/**
 * Told the age in milliseconds of the current sync error, or null once a sync succeeds: the sync
 * state service's offline time since the last upload.
 */
fun interface SyncErrorListener : TimerCallback {
    fun onSyncErrorChanged(ageMillis: Long?)

    override fun onUnavailable() = onSyncErrorChanged(null)

    override fun onTimeReceived(offlineTime: Long) = onSyncErrorChanged(offlineTime)
}
