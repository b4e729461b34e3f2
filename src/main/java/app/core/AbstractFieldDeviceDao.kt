/*
 * Abstract data access for station and vehicle field devices: lookups by beacon identity or MAC
 * address, counts, clearing and bulk inserts, plus beacon UUIDs and station counts as streams.
 */
package app.core

import io.reactivex.rxjava3.core.Observable
import java.util.UUID
import kotlinx.coroutines.flow.Flow

abstract class AbstractFieldDeviceDao {
    abstract fun getAllBeaconUuids(): Flow<List<UUID>>

    abstract suspend fun findStationByBeacon(uuid: String, major: Int, minor: Int): StationFieldDeviceEntity?

    abstract suspend fun findStationByMacAddress(macAddress: String): StationFieldDeviceEntity?

    abstract fun countStations(): Long

    abstract fun countVehicles(): Long

    abstract fun findVehicleByMacAddress(macAddress: String): VehicleFieldDeviceEntity?

    abstract fun deleteAllStations()

    abstract fun deleteAllVehicles()

    abstract fun insertStations(stations: List<StationFieldDeviceEntity>)

    abstract fun insertVehicles(vehicles: List<VehicleFieldDeviceEntity>)

    /**
     * Deletes both tables before inserting, so afterwards only the given rows remain; empty lists
     * leave both tables empty.
     */
    open fun replaceAll(stations: List<StationFieldDeviceEntity>, vehicles: List<VehicleFieldDeviceEntity>) {
        deleteAllStations()
        deleteAllVehicles()
        insertStations(stations)
        insertVehicles(vehicles)
    }

    abstract fun countStationsFlow(): Observable<Long>
}
