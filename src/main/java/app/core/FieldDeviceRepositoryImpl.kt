package app.core

import java.util.UUID
import kotlinx.coroutines.flow.Flow

/**
 * Field device repository backed by a dao.
 */
internal data class FieldDeviceRepositoryImpl(
    private val dao: StationFieldDeviceDao
) : BeaconStore {
    override fun updateRegions(stations: List<StationFieldDeviceEntity>, vehicles: List<Region>) =
        dao.updateRegions(stations, vehicles)

    override fun observeDeviceIds(): Flow<Collection<UUID>> = dao
        .observeDeviceIds()

    /**
     * A payload containing the iBeacon prefix is matched by UUID, major and minor. Anything else
     * falls back to a MAC lookup using the event name.
     */
    override suspend fun sendBeaconEvent(event: BeaconEvent): StationFieldDevice? =
        if (BeaconEvent.findIBeaconOffset(BeaconEvent.IBEACON_PREFIX, event.payload) >= 0) {
            findStationFieldDeviceByIBeaconIdentity(event.toBeacon())
        } else {
            findStationFieldDeviceByMacAddress(event.name)
        }

    override suspend fun findStationFieldDeviceByMacAddress(macAddress: String): StationFieldDevice? {
        // The MAC is normalized before lookup, and findRegion applies the same step, so both
        // queries use one format.
        val normalized = macAddress.normalize()
        return dao
            .findByMacAddress(normalized)?.let(Companion::mapStationToDevice)
    }

    override suspend fun findStationFieldDeviceByIBeaconIdentity(event: IBeaconEvent): StationFieldDevice? = dao
        .findByIdentity(
            dataUuid = event.uuid,
            dataMajor = event.dataMajor,
            dataMinor = event.dataMinor,
        )?.let(Companion::mapStationToDevice)

    override fun findRegion(macAddress: String) = dao
        .findRegion(macAddress.normalize())

    override fun getState() = dao
        .observeState()
        .map(FieldDeviceStateMapper::map)

    /**
     * True only when the dao reports zero stations and zero regions.
     */
    override fun isEmpty(): Boolean = dao.stationCount() == 0L && dao.regionCount() == 0L

    private companion object {
        fun mapStationToDevice(entity: StationFieldDeviceEntity) = StationFieldDevice(
            id = entity.beaconId,
            macAddress = entity.macAddress,
            stationId = entity.stationId,
            type = entity.stationType,
            name = entity.stationName,
            center = entity.center
        )
    }
}
