/*
 * Describes a latitude/longitude rectangle held by the kd-tree nodes, with a range-checked
 * factory, a factory centred on a point, and tests for containment and overlap; it travels as JSON
 * through BoundsJsonAdapter.
 */
package de.rendavia.xixo.sdk.internal.transportation.trees.kdtree

import de.rendavia.xixo.sdk.transportation.GeoCoordinates
import eos.CoordinateConverter
import com.squareup.moshi.JsonClass
import eos.Vec2

@JsonClass(generateAdapter = true)
internal class Bounds(val north: Double, val south: Double, val west: Double, val east: Double) {
    companion object {
        fun create(north: Double, south: Double, west: Double, east: Double): Bounds {
            require(north in -90.0..90.0)
            require(south in -90.0..north)
            require(west in -180.0..180.0)
            // Together with the checks above, this forces south <= north and west <= east, so a
            // box crossing the ±180° meridian is rejected; e.g. west=170, east=-170 fails.
            require(west in -180.0..east && east <= 180.0)

            return Bounds(north, south, west, east)
        }

        /**
         * Converts the centre to local planar coordinates, offsets it by distance in both
         * directions on both axes, and converts the two corners back; unlike create, this skips
         * the range checks.
         */
        fun fromCenter(geoCenter: GeoCoordinates, distance: Double): Bounds {
            val converter = CoordinateConverter(geoCenter)
            val center = converter.geoToLocal(geoCenter)
            val (north, east) = converter.localToGeo(center + Vec2(distance, distance))
            val (south, west) = converter.localToGeo(center + Vec2(-distance, -distance))
            return Bounds(north, south, west, east)
        }
    }

    /**
     * Edges are inclusive, so every box contains itself.
     */
    fun contains(other: Bounds): Boolean {
        return north >= other.north &&
                south <= other.south &&
                west <= other.west &&
                east >= other.east
    }

    /**
     * Negates the four ways two boxes can be apart, so boxes that only touch still intersect; e.g.
     * north=10 against other.south=10 returns true.
     */
    fun intersects(other: Bounds): Boolean {
        return !(other.south > north ||
                other.north < south ||
                other.east < west ||
                other.west > east
                )
    }

    override fun toString(): String {
        return "Bounds(north=$north, south=$south, west=$west, east=$east)"
    }
}
