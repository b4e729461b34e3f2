package eos

import de.rendavia.xixo.sdk.transportation.GeoCoordinates
import kotlin.math.cos

/**
 * Converts between geo coordinates and a flat local plane in metres around [origin]
 * (equirectangular: exact enough for the short distances of a stop area box).
 */
class CoordinateConverter(private val origin: GeoCoordinates) {
    private val metresPerDegreeLat = EARTH_RADIUS_M * Math.PI / 180.0
    private val metresPerDegreeLon = metresPerDegreeLat * cos(Math.toRadians(origin.latitude))

    fun geoToLocal(geo: GeoCoordinates): Vec2 = Vec2(
        (geo.longitude - origin.longitude) * metresPerDegreeLon,
        (geo.latitude - origin.latitude) * metresPerDegreeLat,
    )

    fun localToGeo(local: Vec2): GeoCoordinates = GeoCoordinates(
        latitude = origin.latitude + local.y / metresPerDegreeLat,
        longitude = origin.longitude + local.x / metresPerDegreeLon,
    )

    private companion object {
        const val EARTH_RADIUS_M = 6371000.0
    }
}
