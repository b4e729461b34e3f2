package eos

/** Told the age in milliseconds of the current sync error, or null once a sync succeeds. */
fun interface SyncErrorListener {
    fun onSyncErrorChanged(ageMillis: Long?)
}
