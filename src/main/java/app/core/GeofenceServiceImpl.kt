package app.core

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
import kotlinx.coroutines.flow.transformLatest

class GeofenceServiceImpl(
    private val scope: CoroutineScope,
    private val computeContext: CoroutineContext,
    private val configurationApi: CachedProvider<TravelSession>,
    private val geofenceRepository: GeofenceRepository,
    private val config: AppConfig,
    private val checkedInLocationProvider: CheckedInLocationProvider,
    private val locationService: Analytics,
    private val eventLogger: EventLogger,
    private val deviceClock: DeviceClock,
    private val timeProvider: TimeProvider
) : GeofenceService {

    private var job: Job? = null
    private var refreshJob: Job? = null
    private var listener: EventListener2? = null

    /**
     * Starts as Inside, so nothing reports being outside before a location has been checked.
     */
    private val mutableState = MutableStateFlow<ZoneState>(ZoneState.Inside.INSTANCE)

    override val state: StateFlow<ZoneState> = mutableState.asStateFlow()

    override suspend fun refreshGeofence() {
        val result = runCatching {
            configurationApi.get().getGeofence()
        }
        // A failed fetch is only logged, and the stored geofence stays as it was.
        result.exceptionOrNull()?.let {
            eventLogger.logGeofenceDownloadFailed(it.toString())
        }
        // Missing or non-array eosTags give an empty set; non-text entries are dropped, and
        // duplicates collapse in first-seen order.
        result.onSuccess { response ->
            val geofence = StoredGeofences(
                geofences = response.features().map { geo ->
                    Geofence(
                        polygons = when (val polygons = geo.geometry()) {
                            is PolygonGeometry -> {
                                // A single polygon is wrapped in a one-item list so both geometry
                                // kinds yield a list.
                                listOf(
                                    GeofenceGeoJson.toPolygon(polygons.coordinates())
                                )
                            }

                            is MultiPolygonGeometry -> {
                                polygons.coordinates().map { GeofenceGeoJson.toPolygon(it) }
                            }
                        },
                        eosTags = ((geo.properties()["eosTags"] as? JsonArrayNode) ?: emptyList())
                            .mapNotNullTo(LinkedHashSet()) {
                                (it as? JsonPrimitiveNode)?.textOrNull()
                            }
                    )
                },
                null
            )
            geofenceRepository.datastore.write(geofence)
        }
    }

    override fun geofenceStates(): Flow<Boolean> {
        return geofenceRepository.geofences.transformLatest(GeofencesTransform(this, null))
    }

    override fun setListener(listener: EventListener2) {
        this.listener = listener
    }

    fun resetState() {
        refreshJob?.cancel()
        mutableState.value = ZoneState.Inside.INSTANCE
    }

    override fun start() {
        // Cancels any earlier run so calling start twice does not leave two collectors.
        job?.cancel()
        this.job = scope.launch(computeContext) {
            // transformLatest drops the previous location collection whenever the stored geofence
            // changes.
            geofenceRepository.geofence.transformLatest { value ->
                if (GeofenceChecks.isValid(value)) {
                    checkedInLocationProvider.locationUpdates().collect { location ->
                        if (GeofenceContainment.isInside(value, Coordinates.Companion.fromLocation(location))) {
                            // Being inside cancels any pending out-of-zone timer.
                            resetState()
                        } else {
                            // A threshold of zero or less turns the out-of-zone timer off.
                            if (config.get(BeOutConfig2.geofenceBeOutThreshold).toInt() > 0) {
                                // A timer starts only if none is running, so repeated outside
                                // updates do not restart the countdown.
                                if (refreshJob == null || refreshJob?.isActive == false) {
                                    refreshJob?.cancel()
                                    refreshJob = scope.launch(computeContext, block = GeofenceTimerCoroutine(this@GeofenceServiceImpl, null))
                                }
                            }
                        }
                    }
                } else {
                    // An invalid geofence is treated as being inside.
                    resetState()
                }
            }.catch {
                // After an error the flow completes, so monitoring stops until start is called
                // again.
                eventLogger.log(LogLevel.DEBUG, "Geofence", it.toString())
            }.collect()
        }
    }

    override fun stop() {
        this.job?.cancel()
        resetState()
    }
}
