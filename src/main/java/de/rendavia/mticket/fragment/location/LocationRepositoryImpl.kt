package de.rendavia.mticket.fragment.location

import de.rendavia.mticket.model.location.BaseLocation
import de.rendavia.mticket.utils.CoDispatchers
import kotlinx.coroutines.withContext

/**
 * Each call switches to the IO dispatcher, so callers may call these from the main thread without
 * blocking it.
 */
class LocationRepositoryImpl(
    private val locationPeer: LocationPeerWrapper,
    private val coDispatchers: CoDispatchers
) : LocationRepository {
    override suspend fun addLocations(
        list: List<BaseLocation>
    ): Unit = withContext(coDispatchers.io) {
        locationPeer.insertAll(list)
    }

    override suspend fun loadBaseLocations(): List<BaseLocation> = withContext(coDispatchers.io) {
        locationPeer.queryHistory()
    }

    override suspend fun removeLocation(
        location: BaseLocation
    ): Unit = withContext(coDispatchers.io) {
        locationPeer.delete(location)
    }
}
