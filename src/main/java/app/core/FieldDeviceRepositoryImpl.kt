/*
 * Implements BeaconStore by passing every operation to the dao. Station entities are turned into
 * StationFieldDevice by the companion mapper, and MAC addresses go through MacAddressFormatter
 * before any lookup.
 */
package app.core

import java.util.UUID
import kotlinx.coroutines.flow.Flow

/**
 * Field device repository backed by a dao.
 */
internal data class FieldDeviceRepositoryImpl(
    private val dao: AbstractFieldDeviceDao
) : BeaconStore {
    override fun updateRegions(stations: List<StationFieldDeviceEntity>, vehicles: List<VehicleFieldDeviceEntity>) =
        dao.replaceAll(stations, vehicles)

    override fun observeDeviceIds(): Flow<Collection<UUID>> = dao
        .getAllBeaconUuids()

    /**
     * A non-negative iBeacon offset in the payload means the event is looked up by UUID, major and
     * minor. Otherwise the lookup falls back to the event name, treated as a MAC address.
     */
    override suspend fun sendBeaconEvent(event: BeaconEvent): StationFieldDevice? =
        if (BeaconEvent.BeaconParser.findIBeaconOffset(event.payload) >= 0) {
            fetchByRequest(event.toBeacon())
        } else {
            findByKey(event.name)
        }

    override suspend fun findByKey(macAddress: String): StationFieldDevice? {
        val normalized = MacAddressFormatter.format(macAddress)
        return dao
            .findStationByMacAddress(normalized)?.let(Companion::mapStationToDevice)
    }

    override suspend fun fetchByRequest(event: IBeaconEvent): StationFieldDevice? = dao
        .findStationByBeacon(
            event.uuid,
            event.dataMajor,
            event.dataMinor,
        )?.let(Companion::mapStationToDevice)

    override fun findRegion(macAddress: String) = dao
        .findVehicleByMacAddress(MacAddressFormatter.format(macAddress))

    override fun getState() = dao
        .countStationsFlow()
        .map(FieldDeviceStateMapper::map)

    /**
     * Runs two separate count queries and reports empty only when both the station count and the
     * vehicle count are zero.
     */
    override fun isEmpty(): Boolean = dao.countStations() == 0L && dao.countVehicles() == 0L

    private companion object {
        fun mapStationToDevice(entity: StationFieldDeviceEntity) = StationFieldDevice(
            entity.beaconId,
            entity.macAddress,
            entity.stationId,
            entity.stationType,
            entity.stationName,
            entity.center
        )
    }
}
