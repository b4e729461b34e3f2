/*
 * A serializable latitude and longitude pair with data-class value equality.
 */
package app.core

import kotlinx.serialization.Serializable

@Serializable
data class GeofenceCoordinate(val latitude: Double, val longitude: Double)
