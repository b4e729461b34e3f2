/*
 * Calls yield on the repository's regenerate job and returns nothing.
 */
package app.core

private class StopAreaRefreshLambda(
    val repository: StopAreaRepositoryImpl,
) {
    suspend fun invokeSuspend() {
        repository.regenerateJob.yield()
    }
}
