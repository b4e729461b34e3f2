/*
 * Uploads the iBeacon events stored for a session to the sensor API one page at a time, grouping
 * each page into detection streams. clear wipes all stored events.
 */
package app.core

class IBeaconUploadContributor(
    private val sensorApi: CachedProvider<SensorApi>,
    private val iBeaconEventRepository: EntryDao2,
    private val config: AppConfig,
) : TicketRepository {
    override fun getType() = ContributorType.IBeacon
    override suspend fun clear() {
        iBeaconEventRepository.clearAll()
    }

    override suspend fun upload(sessionId: String, batchId: String, batchSize: Int, parameters: LogUploader, isRetry: Boolean): UploadResult {
        // iBeacon uploads can be switched off through the configuration.
        if ((config.get(BeOutConfig2.ignoreIBeacons))) {
            return UploadResult.Ignored
        }
        var successCount = 0
        // Events are uploaded page by page until a page is smaller than the batch size.
        while (true) {
            // Each page holds at most batchSize events for this session since parameters.since.
            // After posting, the page is written back with updateAll on a retry and saveAll
            // otherwise.
            val alteredValues = iBeaconEventRepository.findSince(batchSize, sessionId, parameters.since)
            if (alteredValues.isEmpty()) {
                break
            }
            val sensorEvents = SensorEventGrouper.groupEvents(alteredValues, batchId)
            sensorEvents.forEach {
                sensorApi.get().postIbeacon(it as DetectionStreamDto)
            }
            // successCount counts events, not the grouped streams posted; for example, pages of 50
            // and then 20 with batchSize 50 give 70.
            successCount += alteredValues.size
            if (isRetry) {
                iBeaconEventRepository.updateAll(alteredValues)
            } else {
                iBeaconEventRepository.saveAll(alteredValues)
            }
            if (batchSize != alteredValues.size) {
                break
            }
        }
        return UploadResult.Success(successCount)
    }

}
