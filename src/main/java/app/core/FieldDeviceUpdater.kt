/*
 * Downloads station and vehicle field devices, maps them to local entities and hands both lists to
 * the store, using a stored ETag to skip unchanged data. update runs the fetch on the compute
 * context under a shared lock, and updateAsync exposes the same work as an Rx Completable on the
 * IO dispatcher. The store and the saved ETag are written together, and only after a successful,
 * fully mapped response.
 */
package app.core

import android.content.SharedPreferences
import java.net.HttpURLConnection
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Syncs field devices and regions from the API.
 */
class FieldDeviceUpdater(
    private val fieldDevicesApi: CachedProvider<BeaconApi>,
    private val fieldDeviceRepository: BeaconStore,
    private val sharedPreferences: SharedPreferences,
    private val exceptionUtil: ExceptionUtil,
    private val computeContext: CoroutineContext,
    private val ioContext: CoroutineContext,
) {
    suspend fun fetchDevices() {
        var etag: String? = null

        // Ignore etag when there is no local dataset
        if (!fieldDeviceRepository.isEmpty()) {
            // An empty stored value becomes null, the same as having no ETag.
            etag = sharedPreferences.getString("field_device_etag", "")
                ?.takeIf { it.isNotEmpty() }
        }

        val apiResponse = fieldDevicesApi.get().getBeacons(etag).await()
        if (apiResponse.code() == HttpURLConnection.HTTP_NOT_MODIFIED) {
            // Data not modified, there is no new data available.
            return
        } else if (!apiResponse.isSuccessful) {
            // Any non-2xx code other than 304 ends here, before anything is written.
            throw exceptionUtil.fromResponse(apiResponse)
        }
        // If the header is missing this is null, and putString with null removes the saved key, so
        // the next call sends no ETag.
        val newEtag = apiResponse.headers()["ETag"]

        val dto = apiResponse.body()
        // A successful response with no body or no data fails here with IllegalArgumentException,
        // leaving the stored data and ETag untouched.
        val data = requireNotNull(dto?.data) { "Response has no data." }

        val newRepositoryEntity = data.stations
            .map { dto ->
                StationFieldDeviceEntity(
                    0L,
                    dto.id,
                    MacAddressFormatter.format(dto.macAddress),
                    null,
                    dto.stationId,
                    dto.stationType,
                    dto.stationName,
                    GeoCoordinates(dto.stationCenter.latitude, dto.stationCenter.longitude)
                )
            }
        val regionsRoomEntities = data.vehicles
            .map { region ->
                VehicleFieldDeviceEntity(
                        0L,
                        region.id,
                        MacAddressFormatter.format(region.macAddress),
                        null,
                        region.vehicleId
                )
            }

        // The preference uses apply, so it is saved asynchronously and may land after the store
        // update.
        withContext(ioContext) {
            fieldDeviceRepository.updateRegions(newRepositoryEntity, regionsRoomEntities)
            sharedPreferences.edit().putString("field_device_etag", newEtag).apply()
        }
    }

    suspend fun update() {
        withContext(computeContext) {
            // The lock lives in ScopeHolder, so overlapping update calls run fetchDevices one at a
            // time.
            ScopeHolder.scope.withLock {
                fetchDevices()
            }
        }
    }

    fun updateAsync() = rxCompletable(Dispatchers.IO) {
        update()
    }
}
