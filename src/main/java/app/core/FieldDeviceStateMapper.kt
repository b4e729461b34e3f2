/*
 * Maps a station count to true when at least one station exists.
 */
package app.core

object FieldDeviceStateMapper {
    /**
     * Zero or a negative count gives false.
     */
    fun map(stationCount: Long): Boolean = stationCount > 0
}
