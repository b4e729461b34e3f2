/*
 * Uploads stored beacon records in batches of at most `limit` rows. Each record's raw bytes become
 * a hex string and its processing offset is divided by 1000. Each batch is posted once, then
 * passed to `insertAll` before the next batch is read. `clear` does nothing.
 */
package app.core

import app.core.BeaconEvent.BeaconParser

internal class BeaconUploadContributor(
    private val sensorApi: CachedProvider<SensorApi>,
    private val beaconEventRepository: ItineraryDao,
    private val timeProvider: TimeProvider
) : TicketRepository {

    override fun getType(): ContributorType = ContributorType.Beacon

    override suspend fun clear() {
    }

    /**
     * Returns the total rows posted across all batches. Each loop pass calls `queryByDay` again
     * with the same arguments. An exception from the post or the repository escapes, so no
     * `UploadResult` is returned.
     */
    override suspend fun upload(userId: String, userAndDeviceId: String, limit: Int, uploader: LogUploader, fromIndex: Boolean): UploadResult {
        var uploadedBeaconsCount = 0

        var transmittedBeacons = beaconEventRepository.queryByDay(limit, userId, uploader.since)
        while (transmittedBeacons.isNotEmpty()) {
            // A new chain is built for each batch, holding one item stamped with the current time.
            val transmissionChain = listOf(TransmissionChainItem(userAndDeviceId, timeProvider.now()))
            val beaconEvents = transmittedBeacons.map { transmittedBeacon ->
                val signalTrace = BeaconParser.toHexString(transmittedBeacon.data)
                // The offset is divided by 1000.0, so 1500 becomes 1.5.
                BeaconEventDto(
                    transmittedBeacon.recordingId,
                    transmittedBeacon.deviceAddress,
                    signalTrace,
                    transmittedBeacon.rssi,
                    transmittedBeacon.timestamp,
                    transmittedBeacon.processingTimeOffset / 1000.0,
                    transmittedBeacon.noTimeSync,
                )
            }
            val request = BiboBeaconRequest(
                transmissionChain,
                beaconEvents
            )
            sensorApi.get().postBiboBeacon(request)
            uploadedBeaconsCount += transmittedBeacons.size
            beaconEventRepository.insertAll(transmittedBeacons)
            // A short batch ends the loop. With a limit of 100, a batch of 37 is posted and
            // counted, and then the loop stops. An empty first query posts nothing and returns
            // Success(0).
            if (transmittedBeacons.size != limit) {
                break
            }
            transmittedBeacons = beaconEventRepository.queryByDay(limit, userId, uploader.since)
        }
        return UploadResult.Success(uploadedBeaconsCount)
    }
}
