/*
 * Runs one scan job per check-in, with five child coroutines that each collect one sensor flow and
 * store every sample tagged with the check-in's user and recording ids. start() cancels any
 * earlier job before launching a new one. Each flow is wrapped by retrying, which decides from
 * every failure whether to resubscribe. Locations and beacons also go to the event channels before
 * they are stored, and those two read the check-in from the shared field, while the other
 * collectors use ids captured at start.
 */
package app.core

import android.os.SystemClock
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch

/**
 * Collects the sensor data of a check-in: activities, locations, step legs, beacon and iBeacon
 * sightings, each stored with the check-in's user and recording id until the scan job is cancelled.
 */
class TrackingService(
    private val scope: CoroutineScopeHolder,
    private val activityService: GmsActivityService,
    private val activityTransitionFilter: TimeProviderHolder,
    private val activityTransitionRepository: TripRepository2,
    private val locationService: Analytics,
    private val clock: TimeSource,
    private val locationRepository: TransactionRepository,
    private val pedometerService: PedometerService,
    private val motionClassifier: TimeSourceHolder,
    private val pedometerRepository: PedometerRepository,
    private val beaconEventSink: ValueSink<BeaconEvent>,
    private val beaconEventRepository: ItineraryDao,
    private val scanEventSink: ValueSink<IBeaconEvent>,
    private val scanEventRepository: EntryDao2,
    val logger: EventLogger,
    private val eventChannels: EventChannels,
) {
    /**
     * Parent of all five collectors and null until the first start(). Cancelling it stops every
     * child at once because they are launched inside it.
     */
    var scanJob: Job? = null
    /**
     * Set by start() before the job launches. onLocation and onBeacon read it, so calling either
     * before any start() throws UninitializedPropertyAccessException.
     */
    private lateinit var checkInInformation: CheckInInformation

    fun start(checkInInformation: CheckInInformation) {
        // Cancels the earlier collectors first; without this, two jobs would go on storing samples
        // under different recording ids.
        scanJob?.cancel()
        this.checkInInformation = checkInInformation
        // These locals are captured by the activity, pedometer and iBeacon collectors, so those
        // keep this start's ids even after a later start replaces the field.
        val userId = checkInInformation.userId
        val recordingId = checkInInformation.recordingId
        // If a child still fails once its retry gives up, the failure cancels scanJob, and with it
        // the other four collectors, as in any plain coroutine Job.
        scanJob = scope.launch {
            launch {
                // The event time is in elapsed-realtime milliseconds and is turned into an instant
                // by instantAt. Each transition is stored as one record together with all its
                // activity probabilities.
                activityService.getActivityFlow().retrying("activity").collect { event ->
                    val timestamp = activityTransitionFilter.timeProvider.instantAt(event.elapsedRealtimeMillis)
                    activityTransitionRepository.insert(
                        ActivityRecognitionWithActivities(
                            ActivityRecognitionEntity(0L, userId, recordingId, timestamp, false),
                            event.activityProbabilities.map { DetectedActivityEntity(0L, 0L, it.type, it.probability) },
                        )
                    )
                }
            }
            launch {
                // Asks for locations every 5 000 ms and hands each one to onLocation, which emits
                // it and then stores it.
                locationService.observeLocations(LOCATION_INTERVAL_MILLIS).retrying("location").collect { sample ->
                    onLocation(this@TrackingService, sample)
                }
            }
            launch {
                // Leg times are in nanoseconds and are divided by 1 000 000 for instantAt, so 3
                // 500 999 999 ns truncates to 3 500 ms. The time source is read anew for each leg.
                pedometerService.stepLegFlow.retrying("pedometer").collect { leg ->
                    val timeProvider = motionClassifier.timeSource
                    pedometerRepository.addPedometerData(
                        PedometerData(
                            0L, userId, recordingId, timeProvider.instantAt(leg.startNanos / 1_000_000L),
                            timeProvider.instantAt(leg.endNanos / 1_000_000L), leg.count,
                        )
                    )
                }
            }
            launch {
                // The cast to a typed Flow is unchecked, so a wrong element type shows up only
                // when an event is used, not at the cast.
                @Suppress("UNCHECKED_CAST")
                (beaconEventSink.createSubscription() as Flow<BeaconEvent>).retrying("beacon").collect { event ->
                    onBeacon(this@TrackingService, event)
                }
            }
            launch {
                // Each sighting is copied field by field into the stored form, with the captured
                // ids and a false last flag.
                @Suppress("UNCHECKED_CAST")
                (scanEventSink.createSubscription() as Flow<IBeaconEvent>).retrying("iBeacon").collect { event ->
                    scanEventRepository.insertOne(
                        IBeaconEvent2(
                            0L, userId, recordingId, event.uuid, event.dataMajor, event.dataMinor, event.elapsedRealTime,
                            event.timestamp, event.processingTimeOffset, event.rssi, event.deviceAddress, false,
                        )
                    )
                }
            }
        }
    }

    /**
     * Creates one AutoRetryContinuation for each wrapped flow, so any retry state it keeps belongs
     * to that flow alone. retryWhen resubscribes when it returns true and rethrows the cause when
     * it returns false; the attempt count is ignored.
     */
    private fun <T> Flow<T>.retrying(flowName: String): Flow<T> {
        val autoRetry = AutoRetryContinuation(flowName, this@TrackingService)
        return retryWhen { cause, _ -> autoRetry(cause) }
    }

    companion object {
        /**
         * Interval passed to observeLocations, in milliseconds: five seconds.
         */
        private const val LOCATION_INTERVAL_MILLIS = 5_000L

        /**
         * Passes the location on to the check-in's location flow, then stores it.
         */
        @JvmStatic
        suspend fun onLocation(service: TrackingService, location: LocationSample) {
            // Emits before saving, so subscribers receive the location even if the save then
            // fails.
            service.eventChannels.events().emit(location)
            // Reads the field on every sample, so after a new start() the new check-in's ids apply
            // here at once.
            val checkInInformation = service.checkInInformation
            // location.timestamp is divided by 1 000 000, that is, taken as nanoseconds and turned
            // into milliseconds, before instantAt.
            service.locationRepository.save(
                GeoPosition(
                    0L, checkInInformation.userId, checkInInformation.recordingId,
                    service.clock.clock.instantAt(location.timestamp / 1_000_000L), location.latitude,
                    location.longitude, location.altitude, location.speed, location.accuracy, location.provider, false,
                )
            )
        }

        /**
         * Passes the beacon sighting on to the check-in's beacon flow, then stores it.
         */
        @JvmStatic
        suspend fun onBeacon(service: TrackingService, event: BeaconEvent) {
            // Beacons go to the commands channel, whereas locations go to events; the event is
            // emitted before it is stored.
            service.eventChannels.commands().emit(event)
            val checkInInformation = service.checkInInformation
            // The stored offset is the current elapsed realtime minus the sighting's, so a
            // sighting at 10 000 ms stored at 10 250 ms gives 250. The flag is true only when the
            // clock's trust level is SYSTEM_TIME.
            service.beaconEventRepository.insert(
                BeaconEventEntity(
                    0L, checkInInformation.userId, checkInInformation.recordingId, event.payload, event.rssi,
                    event.elapsedRealtime, event.timestamp, SystemClock.elapsedRealtime() - event.elapsedRealtime,
                    service.clock.clock.getTrustLevel() == TimeTrustLevel.SYSTEM_TIME, event.name,
                )
            )
        }
    }
}
