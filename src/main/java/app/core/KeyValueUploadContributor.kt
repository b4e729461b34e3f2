/*
 * Uploads locally stored key-value records to the backend in batches drawn from five sources, each
 * wrapped in a KeyValueSupplierImpl and keyed by its KeyValueType. Each round fills one body from
 * the suppliers in map order and posts it through the sensor API. It then calls uploadSuccessful
 * with the dryRun flag on every supplier, and repeats while the body came back full. Per-type
 * counts add up across rounds and are returned as the result.
 */
package app.core

class KeyValueUploadContributor(
    private val sensorApi: CachedProvider<SensorApi>,
    private val ciCoActionRepository: LocalDataSource,
    private val activityRecognitionRepository: TripRepository2,
    private val intermediateStationRepository: InstantCleanupRepository,
    private val pedometerDataRepository: PedometerRepository,
    private val beOutSignalUpdateRepository: BeOutSignalUpdateRepository,
    private val keyValueUploadFactory: JsonHolder,
) : TicketRepository {

    override fun getType(): ContributorType = ContributorType.KeyValue

    override suspend fun upload(
        applicationId: String,
        backendToken: String,
        batchSize: Int,
        logUploader: LogUploader,
        dryRun: Boolean,
    ): UploadResult {
        // Every type starts at zero, so a type that supplies nothing still shows up in the result
        // with a count of 0.
        val typeAmountCounter =
            KeyValueType.entries.associateWith { 0 }.toMutableMap()

        // mapOf keeps insertion order, so CiCoAction is asked first and later types only get the
        // room left in the batch.
        val providerToType = mapOf(
            KeyValueType.CiCoAction to KeyValueSupplierImpl(
                CiCoActionBatchSource(ciCoActionRepository, keyValueUploadFactory, applicationId)
            ),
            KeyValueType.Activity to KeyValueSupplierImpl(
                ActivityRecognitionUploader(
                    activityRecognitionRepository,
                    keyValueUploadFactory,
                    applicationId,
                    logUploader
                )
            ),
            KeyValueType.IntermediateStation to KeyValueSupplierImpl(
                IntermediateStationSync(
                    intermediateStationRepository,
                    keyValueUploadFactory,
                    logUploader
                )
            ),
            KeyValueType.PedometerData to KeyValueSupplierImpl(
                PedometerUploader(
                    pedometerDataRepository,
                    keyValueUploadFactory,
                    applicationId,
                    logUploader
                )
            ),
            KeyValueType.BeOutSignalUpdate to KeyValueSupplierImpl(
                BeOutSignalSyncer(
                    beOutSignalUpdateRepository,
                    keyValueUploadFactory,
                    applicationId
                )
            ),
        )

        // Fills the body from all providers up to the batch size, uploads it and
        // repeats as long as the previous body was full.
        val uploadBody = ArrayList<KeyValuePairDto>(batchSize)
        do {
            uploadBody.clear()
            for ((type, provider) in providerToType) {
                // Asks only for the remaining room: with batchSize 100 and 60 records already
                // collected, this requests 40.
                val batch = provider.getBatch(batchSize - uploadBody.size)
                typeAmountCounter.merge(type, batch.size, Int::plus)
                uploadBody.addAll(batch)
                // Once the body is full, the remaining suppliers are not asked for anything this
                // round.
                if (uploadBody.size >= batchSize) break
            }
            // An empty round ends the loop without posting or calling uploadSuccessful.
            if (uploadBody.isEmpty()) break
            // If the post throws, the exception leaves upload and no supplier is told that the
            // round succeeded.
            sensorApi.get().postKeyValue(KeyValueUploadDto(backendToken, uploadBody))
            for (provider in providerToType.values) {
                // This is called on every supplier, including any that were skipped by the break
                // or contributed nothing this round.
                provider.uploadSuccessful(dryRun)
            }
        } while (uploadBody.size >= batchSize)
        return UploadResult.SuccessByType(typeAmountCounter)
    }

    /**
     * Only the activity and intermediate-station stores are emptied here; the other repositories
     * are left unchanged.
     */
    override suspend fun clear() {
        activityRecognitionRepository.clearAll()
        intermediateStationRepository.dao.clearAll()
    }
}
