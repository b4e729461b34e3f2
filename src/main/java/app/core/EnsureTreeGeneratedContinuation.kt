/*
 * Waits for loading, then, if no tree exists, runs regeneration and rethrows any error it returns.
 */
package app.core

suspend fun StopAreaRepositoryImpl.ensureTreeGenerated() {
    loadJob.join()
    if (stopAreaTree.get() != null) return
    return with(regenerateJob) {
        val result = run()
        val exception = result as Throwable?
        if (exception == null) return
        throw exception
    }
}
