package app.core

/**
 * The startup routine that refreshes the time provider, so times are taken from a fresh source
 * once the session starts.
 */
class TimeRoutine(private val timeProvider: TimeProvider) : StartupRoutine {
    override suspend fun run() {
        timeProvider.refresh()
    }
}
