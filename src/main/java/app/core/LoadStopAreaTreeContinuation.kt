/*
 * Suspends the caller until the repository's regenerateJob completes, by awaiting it.
 */
package app.core

private suspend fun StopAreaRepositoryImpl.loadStopAreaTree() {
    regenerateJob.await()
}
