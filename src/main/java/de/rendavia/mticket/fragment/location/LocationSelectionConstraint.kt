package de.rendavia.mticket.fragment.location

import app.core.LocationModel

/**
 * The locations picked in the location screen, with the least and most it has to hold. By default
 * one location is picked.
 */
class LocationSelectionConstraint {
    var min: Int = 1
    var max: Int = 1
    val selection: ArrayList<LocationModel> = ArrayList()

    fun selectedSize(): Int = selection.size

    fun hasSpace(): Boolean = selection.size < max

    fun add(location: LocationModel) {
        selection.add(location)
    }

    fun addAll(locations: Collection<LocationModel>?) {
        if (locations != null) {
            selection.addAll(locations)
        }
    }

    fun remove(location: LocationModel) {
        selection.remove(location)
    }

    fun clear() {
        selection.clear()
    }
}
