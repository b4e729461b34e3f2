package app.core

import io.reactivex.rxjava3.core.Completable

/**
 * Uploads the recorded sensor and journey data through the data uploaders: started and stopped
 * with tracking, flushed on demand (the upload worker), cancelled when the data is synced.
 */
interface UploadService {
    suspend fun flush()

    fun cancelIfSynced()

    fun cancel()

    fun scheduleUpload()

    fun start()

    fun stop(): Completable
}
