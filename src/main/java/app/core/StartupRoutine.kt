package app.core

/**
 * One piece of work MainStartupRoutine runs once per session, each in its own child coroutine.
 */
interface StartupRoutine {
    suspend fun run()
}
