/*
 * A station by id and name, with optional position and its source.
 */
package eos

import android.location.Location

data class Station(
    val id: String,
    val name: String,
    val position: Location?,
    val source: StationSource,
)
