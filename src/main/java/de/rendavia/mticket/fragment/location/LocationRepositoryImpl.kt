/*
 * Adapts LocationPeerWrapper to the LocationRepository suspend interface, running each insert,
 * history query and delete on coDispatchers.io through withContext so that callers on the main
 * thread never block.
 */
package de.rendavia.mticket.fragment.location

import app.core.LocationModel
import de.rendavia.mticket.utils.CoDispatchers
import kotlinx.coroutines.withContext

class LocationRepositoryImpl(
    private val locationPeer: LocationPeerWrapper,
    private val coDispatchers: CoDispatchers
) : LocationRepository {
    override suspend fun addLocations(
        list: List<LocationModel>
    ): Unit = withContext(coDispatchers.io) {
        locationPeer.insertAll(list)
    }

    /**
     * The base locations are exactly what queryHistory returns, with no filtering here.
     */
    override suspend fun loadBaseLocations(): List<LocationModel> = withContext(coDispatchers.io) {
        locationPeer.queryHistory()
    }

    override suspend fun removeLocation(
        location: LocationModel
    ): Unit = withContext(coDispatchers.io) {
        locationPeer.delete(location)
    }
}
