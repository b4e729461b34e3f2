/*
 * Pushes stored geoposition entries to the sensor API in chunks. Each pass fetches up to chunkSize
 * entries for the filename newer than the uploader's since value, then tags them with a package
 * number taken from a counter in the preferences store. It posts them and writes the same entries
 * back to the repository. The loop returns Success with the running count of posted entries once a
 * fetch comes back empty or short.
 */
package app.core

import androidx.core.content.edit

/**
 * A [TicketRepository] upload contributor for geoposition data
 *
 * The actual upload of the geoposition data is handled in [upload], while [flush] removes expired
 * entries from the repository.
 */
class GeoPositionUploadContributor(
    private val sensorApi: CachedProvider<SensorApi>,
    private val geoPositionRepository: TransactionRepository,
    private val geoPositionUploadFactory: PreferencesStore2,
) : TicketRepository {
    override fun getType(): ContributorType = ContributorType.GeoPosition

    override suspend fun clear() {
        geoPositionRepository.deleteExpired()
    }

    override suspend fun upload(
        filename: String,
        deviceId: String,
        chunkSize: Int,
        localLogUpload: LogUploader,
        manual: Boolean,
    ): UploadResult {
        // Total of entries posted across all passes, reported in the Success result.
        var deletedEntries = 0
        // Uploads chunk by chunk until the repository returns no entries or a partial chunk
        while (true) {
            val data =
                geoPositionRepository.getByFilter(chunkSize, filename, localLogUpload.since)
            if (data.isEmpty()) {
                return UploadResult.Success(deletedEntries)
            }

            val geomobileFileSequence =
                synchronized(geoPositionUploadFactory) {
                    val value =
                        geoPositionUploadFactory.preferences.getInt(
                            "geo_upload_package_count",
                            0,
                        )
                    val nextValue = value + 1
                    geoPositionUploadFactory.preferences.edit { putInt("geo_upload_package_count", nextValue) }
                    value
                }

            // If this post throws, the counter has already advanced and the fetched rows are not
            // written back.
            sensorApi.get().postGeomobile(
                    GeoPositionUploadDto(
                        deviceId,
                        geomobileFileSequence,
                            ArrayList(data.map {
                                GeoPositionDto(
                                    it.timeStamp,
                                    it.latitude,
                                    it.longitude,
                                    it.altitude,
                                    it.velocity ?: -1f,
                                    it.horizontalAccuracy ?: -1f,
                                    it.recordingId,
                                    it.provider,
                                )
                            }),
                    ),
            )
            deletedEntries += data.size

            // Manual uploads update the fetched rows, while automatic ones insert them.
            if (manual) {
                geoPositionRepository.updateAll(data)
            } else {
                geoPositionRepository.insertAll(data)
            }

            // A short chunk means nothing is left. With chunkSize 100, 37 rows end the loop here,
            // while exactly 100 rows trigger another fetch, which may return empty and end it at
            // the check above.
            if (data.size != chunkSize) {
                return UploadResult.Success(deletedEntries)
            }
        }
    }
}
