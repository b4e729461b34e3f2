/*
 * Maps a stream of query strings to lists of stations with distances.
 */
package app.core

import kotlinx.coroutines.flow.Flow

interface PublicTransportService {
    fun observeNearbyStops(queries: Flow<String>): Flow<List<StationWithDistance>>
}
