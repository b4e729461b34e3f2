package de.rendavia.mticket.fragment.location

import de.rendavia.mticket.model.location.BaseLocation
import de.rendavia.mticket.peer.location.LocationPeer

/**
 * Passes every call unchanged to LocationPeer. No thread switching or error handling is added
 * here.
 */
class LocationPeerWrapperImpl(private val locationPeer: LocationPeer) : LocationPeerWrapper {

    override fun insertAll(locations: List<BaseLocation>) {
        locationPeer.insertAll(locations)
    }

    override fun delete(location: BaseLocation) {
        locationPeer.delete(location)
    }

    override fun queryHistory(): List<BaseLocation> {
        return locationPeer.queryHistory()
    }

}
