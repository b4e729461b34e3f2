/*
 * Uploads a user's stored tariff selection as a WorkManager job. It injects its dependencies
 * through the SDK, reads the user id from the input data and loads the stored entity on the IO
 * dispatcher. It then copies the entity into a DTO with a new random id and sends it through the
 * lazily provided API. A missing id, a missing entity or any thrown error ends the job as a
 * failure, with no retry.
 */
package de.rendavia.xixo.sdk.internal.travel.tariff.job

import timber.log.Timber
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.core.CachedProvider
import app.core.SdkHolder
import app.core.TariffSelectionApi
import app.core.TariffSelectionDto
import app.core.TariffSelectionRepository
import app.core.TariffSelectionRequest
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** a Worker that uploads the stored tariff selection of a user via [TariffSelectionApi]. */
public class UploadTariffSelectionWorker(
    appContext: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams) {
    @Inject
    lateinit var tariffSelectionRepository: TariffSelectionRepository

    @Inject
    lateinit var tariffSelectionApi: CachedProvider<TariffSelectionApi>

    override suspend fun doWork(): Result {
        SdkHolder.sdk.injectUploadTariffSelectionWorker(this)

        // Without a user id there is nothing to look up, so the job fails before any logging
        // happens.
        val userId = inputData.getString("user_id") ?: return Result.failure()

        return try {
            Timber.tag("uploadTariffSelection")
            Timber.v("onStartJob: %s", this)

            val tariffSelectionDto = withContext(Dispatchers.IO) {
                val repository = tariffSelectionRepository
                // When no entity is found, the block returns null, and the elvis below turns that
                // into NoSuchElementException, which the catch reports as a failure.
                repository.dao.findByUserId(userId)?.let { entity ->
                    TariffSelectionDto(
                        UUID.randomUUID().toString(),
                        entity.creationTime,
                        LinkedHashMap(entity.tariffSelection?.optionValues.orEmpty()),
                    )
                }
            }
                ?: throw NoSuchElementException()

            val api = tariffSelectionApi.get()
            api.fetchDeviceTariffSelections(TariffSelectionRequest(tariffSelectionDto))
            Timber.tag("uploadTariffSelection")
            Timber.v("set new tariff selection")
            Result.success()
        } catch (error: Throwable) {
            Timber.tag("uploadTariffSelection")
            Timber.e(error, "error setting new tariff selection")
            Result.failure()
        }
    }
}
