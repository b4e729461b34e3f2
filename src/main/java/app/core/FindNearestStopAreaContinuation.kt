/*
 * Searches the stop-area tree near a location; null if loading fails.
 */
package app.core

internal suspend fun StopAreaRepositoryImpl.findNearest(location: Coordinates): StopArea? {
    if (!checkAndLoadTree()) return null
    return stopAreaTree.get()?.searchRadius(location, -1.0)
}
