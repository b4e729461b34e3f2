package de.rendavia.mticket.fragment.location

import app.core.LocationModel

/**
 * Told when a location of the result list is long-clicked; returns whether the click was consumed.
 */
interface OnLocationLongClicked {
    fun onLongClick(location: LocationModel): Boolean
}
