/*
 * Adapts LocationPeer to LocationPeerWrapper, forwarding insert, delete and history queries
 * one-to-one with no threading or error handling of its own.
 */
package de.rendavia.mticket.fragment.location

import app.core.LocationModel
import de.rendavia.mticket.peer.location.LocationPeer

class LocationPeerWrapperImpl(private val locationPeer: LocationPeer) : LocationPeerWrapper {

    override fun insertAll(locations: List<LocationModel>) {
        locationPeer.insertAll(locations)
    }

    override fun delete(location: LocationModel) {
        locationPeer.delete(location)
    }

    /**
     * The call blocks the calling thread, so the caller decides which thread the history query
     * runs on.
     */
    override fun queryHistory(): List<LocationModel> {
        return locationPeer.queryHistory()
    }

}
