package de.rendavia.mticket.services.resources

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.core.FileUtils
import app.core.LibraryInternal
import app.core.Logger2
import app.core.ManifestResponseDto
import app.core.Resource2
import app.core.ResourceDownloadUseCase
import app.core.ResourceRepository
import app.core.ShopDataSource
import app.core.ServiceLocator
import com.google.gson.Gson
import java.io.File
import java.util.UUID
import javax.inject.Inject

/**
 * Downloads the shop's resources (images and files the tickets and screens refer to) listed by the
 * mobile service. Each resource is stored as a blob named by its hash; a blob already on disk is
 * not downloaded again. Every resource that is ready is reported as progress (ProgressType 10 with
 * RESULT_PATH and RESULT_RESOURCE), which LibraryInternal.dispatchWorkState hands to the waiting
 * requests and the resource listeners.
 */
class ResourceWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    @Inject
    lateinit var resourceApiClient: ShopDataSource

    @Inject
    lateinit var resourceRepository: ResourceRepository

    @Inject
    lateinit var resourceDownloader: ResourceDownloadUseCase

    override suspend fun doWork(): Result {
        LibraryInternal.initialize(applicationContext)
        ServiceLocator.get(applicationContext).inject(this)

        return try {
            val resources = resourceApiClient.fetchProducts().result.resources.map {
                Resource2(it.size, it.identifier, it.hash, it.mimeType, it.url, it.resourceHash)
            }
            resourceRepository.updateMethods(resources)

            val directory = FileUtils.getTickDirectory(applicationContext)
            var everythingFine = true
            for (resource in resources) {
                val file = File(FileUtils.getBlobPath(directory, resource.hash))
                // A failed resource does not stop the others, but it marks the run failed.
                if (file.exists() || resourceDownloader.downloadFile(resource, file)) {
                    setProgress(
                        workDataOf(
                            PROGRESS_TYPE to PROGRESS_TYPE_RESOURCE,
                            RESULT_PATH to file.absolutePath,
                            RESULT_RESOURCE to Gson().toJson(resource)
                        )
                    )
                } else {
                    everythingFine = false
                }
            }
            if (everythingFine) Result.success() else Result.failure()
        } catch (e: Exception) {
            Logger2.error(TAG, e)
            Result.failure()
        }
    }

    companion object {
        private const val TAG = "ResourceWorker"
        const val PROGRESS_TYPE = "ProgressType"
        const val PROGRESS_TYPE_RESOURCE = 10
        const val RESULT_PATH = "RESULT_PATH"
        const val RESULT_RESOURCE = "RESULT_RESOURCE"

        /**
         * Starts the resource download after the manifest sync read [manifestResponse] and returns the id
         * of its work, which the manifest sync reports as "ResourceServiceUUID". A download still
         * running is replaced. The work is unique and tagged under this class's name.
         */
        @JvmStatic
        fun getResourceServiceUuid(context: Context, manifestResponse: ManifestResponseDto): UUID {
            val request = OneTimeWorkRequest.Builder(ResourceWorker::class.java)
                .addTag(ResourceWorker::class.java.name)
                .build()
            WorkManager.getInstance(context)
                .enqueueUniqueWork(ResourceWorker::class.java.name, ExistingWorkPolicy.REPLACE, request)
            return request.id
        }
    }
}
