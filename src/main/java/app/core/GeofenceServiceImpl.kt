/*
 * Tracks whether device locations fall inside a polygon geofence and publishes the result as a
 * ZoneState. refreshGeofence fetches coordinates and stores them in the datastore as one polygon
 * group. start watches the travelling geofence and updates state on each location: inside resets
 * to Inside, outside may launch an outside timer. stop cancels that watch and restores Inside.
 */
package app.core

import android.location.Location
import com.siemens.mobility.common.time.DeviceClock
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

class GeofenceServiceImpl(
    private val scope: CoroutineScope,
    private val computeContext: CoroutineContext,
    private val configurationApi: CachedProvider<TravelSession>,
    private val geofenceRepository: GeofenceRepository,
    internal val config: AppConfig,
    private val checkedInLocationProvider: CheckedInLocationProvider,
    private val locationService: Analytics,
    internal val eventLogger: EventLogger,
    private val deviceClock: DeviceClock,
    internal val timeProvider: TimeProvider
) : GeofenceService {

    /**
     * Holds the watch launched by start, so a second start cancels the first.
     */
    private var job: Job? = null
    /**
     * Holds the running outside timer; at most one is launched at a time.
     */
    private var refreshJob: Job? = null
    internal var listener: EventListener2? = null

    internal val mutableState = MutableStateFlow<ZoneState>(ZoneState.Inside.INSTANCE)

    override val state: StateFlow<ZoneState> = mutableState.asStateFlow()

    override suspend fun refreshGeofence() {
        val result = runCatching {
            configurationApi.get().getGeofence()
        }
        // A failed download is only logged, and the stored geofence keeps its previous value.
        result.exceptionOrNull()?.let {
            eventLogger.logGeofenceDownloadFailed(it.toString())
        }
        result.onSuccess { response ->
            val base = CoordinateList.newBuilder()
            // The downloaded points become the outer ring of a single polygon group with no holes.
            base.addAllCoordinates(response.coordinates.mapTo(ArrayList()) {
                Coordinate.newBuilder().setLat(it.latitude).setLon(it.longitude).build()
            })
            val polygon = PolygonTags.newBuilder()
                .addPolygonGroups(RouteMessage.newBuilder().setBase(base.build()).build())
            val geofence = GeofenceConfig.newBuilder().addGeofence(polygon.build()).build()
            geofenceRepository.datastore.updateData { geofence }
        }
    }

    override fun geofenceStates(): Flow<Boolean> {
        // transformLatest drops the location collection for an older check-in geofence as soon as
        // a new one arrives.
        return geofenceRepository.checkinFlow.transformLatest { value ->
            if (CollectionChecks.hasAtLeastFourItems(value)) {
                emitAll(checkedInLocationProvider.locationUpdates().map { isInside(value, it) })
            } else {
                // A geofence that fails the size check counts as inside, so no outside signal is
                // produced.
                emit(true)
            }
        }
    }

    override fun setListener(listener: EventListener2?) {
        this.listener = listener
    }

    fun resetState() {
        // Cancelling the pending outside timer here means any inside fix ends an outside period
        // early.
        refreshJob?.cancel()
        mutableState.value = ZoneState.Inside.INSTANCE
    }

    override fun start() {
        job?.cancel()
        this.job = scope.launch(computeContext) {
            geofenceRepository.travellingFlow.transformLatest<Geofence, Unit> { value ->
                if (CollectionChecks.hasAtLeastFourItems(value)) {
                    checkedInLocationProvider.locationUpdates().collect { location ->
                        if (isInside(value, location)) {
                            resetState()
                        } else {
                            // A threshold of zero or less turns off the outside timer, so leaving
                            // the zone changes nothing.
                            if (config.get(BeOutConfig2.geofenceBeOutThreshold).toInt() > 0) {
                                // A new timer starts only when none exists or the last one has
                                // finished, so repeated outside fixes do not restart it.
                                if (refreshJob == null || refreshJob?.isActive == false) {
                                    refreshJob?.cancel()
                                    refreshJob = scope.launch(computeContext) { runOutsideTimer(this@GeofenceServiceImpl) }
                                }
                            }
                        }
                    }
                } else {
                    resetState()
                }
            }.catch {
                // Any error ends the watch after being logged, and state stays as it was until
                // start is called again.
                eventLogger.log(LogLevel.DEBUG, "Geofence", it.toString())
            }.collect()
        }
    }

    override fun stop() {
        this.job?.cancel()
        resetState()
    }

    /**
     * A location is inside when it lies in some group's outer ring and in none of that group's
     * holes.
     */
    private fun isInside(geofence: Geofence, location: Location): Boolean =
        geofence.groups.any { polygon ->
            inRing(polygon.outer, location) && polygon.holes.none { inRing(it, location) }
        }

    /**
     * Even-odd ray casting counts the ring edges crossed toward larger longitudes. For the square
     * (0,0),(0,1),(1,1),(1,0) and the point (0.5,0.5), only the edge from (1,1) to (0,1) crosses,
     * at longitude 1, so the result is true.
     */
    private fun inRing(ring: Polygon, location: Location): Boolean {
        val points = ring.ringCoordinates
        var inside = false
        var j = points.size - 1
        for (i in points.indices) {
            val a = points[i]
            val b = points[j]
            // The first test short-circuits, so the division only runs when the two latitudes
            // differ.
            if ((a.lat > location.latitude) != (b.lat > location.latitude) &&
                location.longitude < (b.lon - a.lon) * (location.latitude - a.lat) / (b.lat - a.lat) + a.lon
            ) {
                inside = !inside
            }
            j = i
        }
        return inside
    }
}
