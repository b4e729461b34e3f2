/*
 * Produces the stop list for a search field, with distances from the user's position where one is
 * known. Location samples start with the last known fix, continue with updates every five seconds
 * and pass through LocationDebouncer. With a positive configured search radius, nearby stops
 * fetched per location are shown until the query reaches three letters, and then name results
 * without distances replace them. Otherwise name results are paired with the latest location and
 * nothing is listed for shorter queries. All of this runs on computeContext.
 */
package app.core

import android.content.Context
import android.location.Location
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.transformLatest
import kotlin.coroutines.CoroutineContext

class NearbyStopsFinder(
    private val locationService: Analytics,
    private val context: Context,
    private val stopAreaRepository: ProductRepository2,
    private val eventLogger: EventLogger,
    private val config: AppConfig,
    private val timeProvider: TimeProvider,
    private val sdkConfiguration: SdkConfiguration,
    private val computeContext: CoroutineContext,
) : PublicTransportService {

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun observeNearbyStops(
        queries: Flow<String>,
    ): Flow<List<StationWithDistance>> {
        val lastLocation = flow { locationService.getLastLocation()?.let { emit(it) } }
        // onCompletion appends the update stream after the single last known fix, or starts it
        // directly when there is none, so collectors get a position as early as possible.
        val locationUpdates = lastLocation.onCompletion { emitAll(locationService.observeLocations(LOCATION_INTERVAL_MILLIS)) }
        val coordinates = LocationDebouncer(locationUpdates)
        val searchRadius = config.get(AppConfig3.stopAreaSearchRadius)

        // A value above zero selects the nearby mode and is also passed on as the fetch limit.
        val stationListFlow = if (searchRadius > 0) {
            val nearbyStops = coordinates.convolute(
                { location -> fetchNearbyStops(this@NearbyStopsFinder, location, searchRadius) },
                6,
            ) { _, current -> current }
            // A name search reruns on every query and on every nearby update. "Ha" gives
            // TooFewLetters and the nearby list, while "Ham" gives search results with null
            // distances.
            combine(nearbyStops, queries) { nearby, query ->
                when (val result = searchStopsByName(this@NearbyStopsFinder, query)) {
                    is SearchResult.Result -> toNearbyStops(result.stations, null)
                    SearchResult.TooFewLetters -> nearby
                }
            }
        } else {
            // transformLatest cancels a search that is still running when a newer query arrives.
            val searchResults = queries.transformLatest { query ->
                emit(searchStopsByName(this@NearbyStopsFinder, query))
            }
            // Nothing is emitted until both a search result and a location exist, and any error
            // ends the flow with one empty list.
            combine(searchResults, coordinates) { result, location ->
                when (result) {
                    is SearchResult.Result -> toNearbyStops(result.stations, location)
                    SearchResult.TooFewLetters -> emptyList()
                }
            }.catch { emit(emptyList()) }
        }

        return stationListFlow.flowOn(computeContext)
    }

    companion object {
        const val INITIAL_ZERO = 0
        const val LOCATION_INTERVAL_MILLIS = 5_000L

        suspend fun fetchNearbyStops(
            that: NearbyStopsFinder,
            userLocation: LocationSample,
            limit: Int,
        ): ArrayList<StationWithDistance> {
            val location = GeoCoordinates(userLocation.latitude, userLocation.longitude)
            // The search radius arrives here as limit and is passed to fetchItems unchanged.
            val stopAreas = that.stopAreaRepository.fetchItems(location, limit)
            return toNearbyStops(stopAreas, userLocation)
        }

        suspend fun searchStopsByName(that: NearbyStopsFinder, query: String): SearchResult {
            // searching starts at three letters
            if (query.length < 3) {
                return SearchResult.TooFewLetters
            }
            val stations = that.stopAreaRepository.fetchDetails(query)
            return SearchResult.Result(stations)
        }

        fun toNearbyStops(
            station: List<StopArea>,
            center: LocationSample?,
        ): ArrayList<StationWithDistance> {
            val channelIds = ArrayList<StationWithDistance>(station.size)
            for (stopArea in station) {
                // distance in metres, only known when a location is given
                val distance = center?.let { c ->
                    val distances = FloatArray(1)
                    // distanceBetween writes the result in metres into the first array slot, and
                    // toInt truncates it, so 152.8 becomes 152.
                    Location.distanceBetween(
                        c.latitude,
                        c.longitude,
                        stopArea.center.lat,
                        stopArea.center.lon,
                        distances,
                    )
                    distances[INITIAL_ZERO].toInt()
                }
                val item = StationWithDistance(
                    stopArea.name,
                    stopArea.stopAreaId.externalId,
                    GeoCoordinates(stopArea.center.lat, stopArea.center.lon),
                    distance,
                )
                channelIds.add(item)
            }
            return channelIds
        }
    }

    sealed class SearchResult {
        data class Result(val stations: List<StopArea>) : SearchResult()
        data object TooFewLetters : SearchResult()
    }
}
