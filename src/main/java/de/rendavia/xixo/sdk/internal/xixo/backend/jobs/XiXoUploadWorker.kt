/*
 * Runs as a WorkManager coroutine job that flushes two upload services in turn. It sets up its
 * lateinit services first, then maps the outcome to a WorkManager result.
 */
package de.rendavia.xixo.sdk.internal.xixo.backend.jobs

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import timber.log.Timber
import app.core.SdkHolder
import app.core.LogUploadService
import app.core.UploadService
import javax.inject.Inject

internal class XiXoUploadWorker(appContext: Context, workerParams: WorkerParameters): CoroutineWorker(appContext, workerParams) {

    @Inject
    lateinit var xiXoUploadService: UploadService

    @Inject
    lateinit var logUploadService: LogUploadService

    override suspend fun doWork(): Result {
        // The @Inject fields are lateinit, so they must be set before the flushes below read them.
        SdkHolder.sdk.injectXiXoUploadWorker(this)
        return try {
            xiXoUploadService.flush()
            // Reached only if the first flush returned normally.
            logUploadService.flush()
            Timber.tag("xiXoUploadWorker")
            Timber.v("upload complete")
            Result.success()
        } catch (ex: Throwable) {
            Timber.tag("xiXoUploadWorker")
            Timber.e(ex, "could not upload data")
            // Any exception from either flush ends the job as failed, not retried.
            Result.failure()
        }
    }

    companion object
}
