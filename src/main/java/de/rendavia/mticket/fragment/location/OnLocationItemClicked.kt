package de.rendavia.mticket.fragment.location

import app.core.LocationModel

/**
 * Told when a location of the result list is clicked.
 */
interface OnLocationItemClicked {
    fun onClick(location: LocationModel, position: Int)
}
