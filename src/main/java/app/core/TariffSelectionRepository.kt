package app.core

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.workDataOf
import de.rendavia.xixo.sdk.internal.travel.tariff.job.TariffJobScheduler
import de.rendavia.xixo.sdk.internal.travel.tariff.job.UploadTariffSelectionWorker
import de.rendavia.xixo.sdk.transportation.TravelClass
import java.time.Instant

class TariffSelectionRepository(
    val dao: TariffSelectionDao,
    val environmentService: DeviceIdentityProvider,
    private val uploadTariffSelectionScheduler: TariffJobScheduler,
    private val tariffSelectionFactory: TariffSelectionFactory
) {

    suspend fun persistTariffSelection(
        tariffSelection: TariffSelection, timestamp: Instant, userId: String
    ) {
       // The new row starts with three zero counters, UNKNOWN travel class and the given
       // timestamp.
       dao.insert(
           arrayListOf(TariffSelectionRecord(userId, 0, 0, 0, TravelClass.UNKNOWN, timestamp, tariffSelection))
       )
    }

    /**
     * Set tariff selection for current user and enqueue work to upload tariff selection.
     */
    suspend fun setAndUploadTariffSelectionForCurrentUser(
        tariffSelection: TariffSelection, creationTime: Instant
    ) {
        val userId = environmentService.subtitle
        // The row is stored before the work is enqueued, so the worker, which receives only the
        // user id, can find it.
        persistTariffSelection(tariffSelection, creationTime, userId)

        // The work runs only with a connected network. The worker must read the user id under the
        // same "user_id" key.
        val work = OneTimeWorkRequestBuilder<UploadTariffSelectionWorker>()
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .setInputData(workDataOf("user_id" to userId))
            .addTag("uploadTariffSelection")
            .build()

        /*
        We use APPEND policy here, which queues new work behind the pending requests of the same name,
        so requests are executed in the order they were enqueued.
         */
        uploadTariffSelectionScheduler.workManager.enqueueUniqueWork(
            "uploadTariffSelection",
            ExistingWorkPolicy.APPEND, work
        )
    }

}
