/*
 * Runs one suspend flush of the held log upload service.
 */
package app.core

class FlushCompletableCoroutine(
    private val uploader: LogUploadService
) {
    suspend fun invokeSuspend() {
        uploader.flush()
    }
}
