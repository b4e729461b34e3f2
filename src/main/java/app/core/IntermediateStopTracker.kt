/*
 * Records intermediate stops during a recording from two signal sources. Debounced location
 * updates are matched to the nearest stop area within a configured radius, and beacon events are
 * resolved through a field device to its stop area. startTracking stores the recording id, merges
 * both streams, logs each resulting stop and inserts it through the repository's dao, keeping the
 * subscription in disposables.
 */
package app.core

import android.location.Location
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.time.Instant
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asObservable
import kotlinx.coroutines.rx3.rxMaybe

class IntermediateStopTracker(
	private val repository: InstantCleanupRepository,
	private val stopAreaRepository: ProductRepository2,
	private val checkedInLocationProvider: CheckedInLocationProvider,
	private val iBeaconEventBus: ValueSink<IBeaconEvent>,
	private val fieldDeviceRepository: BeaconStore,
	private val config: AppConfig,
	private val timeProvider: TimeProvider,
	private val eventLogger: EventLogger,
	private val rxSchedulers: SchedulerBundle
) {
	internal val disposables = CompositeDisposable()
	
	internal var recordingId: String? = null
	
	fun startTracking(recordingId: String) {
		this.recordingId = recordingId
		
		// Location updates are debounced by the configured scan interval in seconds, so a lookup
		// runs only after updates pause that long; a lookup returning null emits nothing.
		val intermediateStops = arrayOf(
			checkedInLocationProvider
				.locationUpdates()
				.asObservable()
				.debounce(config.get(AppConfig3.intermediateStationScanInterval).toLong(), TimeUnit.SECONDS, rxSchedulers.primaryScheduler)
				.flatMapMaybe { location -> rxMaybe { loadIntermediateStop(location, recordingId) } }
			, Observable.defer {
				@Suppress("UNCHECKED_CAST")
				(iBeaconEventBus.createSubscription() as Flow<IBeaconEvent>)
					.asObservable()
					.flatMapMaybe { event -> rxMaybe { loadIntermediateStop(event, recordingId) } }
			}
		)
		
		disposables.add(
			Observable
				.mergeArrayDelayError(*intermediateStops)
				.observeOn(rxSchedulers.primaryScheduler)
				.doOnNext {
					eventLogger.log(
						LogLevel.DEBUG,
						"IntermediateStop",
						"name: ${it.name}, stationId: ${it.stationId}, lat: ${it.latitude}, lon: ${it.longitude}, time: ${it.timestamp}"
					)
				}
				.subscribe(
					{ repository.dao.insert(it) },
					{ eventLogger.log(LogLevel.DEBUG, "IntermediateStop", "error: ${it.message}") }
				)
		)
	}
	
	// The nearest stop area within the scan radius of the location, if any.
	private suspend fun loadIntermediateStop(location: Location, recordingId: String): IntermediateStation? {
		val stopArea = stopAreaRepository.fetchItem(
			GeoCoordinates(location.latitude, location.longitude),
			config.get(AppConfig3.intermediateStationScanRadius).toDouble()
		) ?: return null
		// elapsedRealtimeNanos is converted to milliseconds before instantAt, e.g. 5_000_000_000
		// ns becomes 5000 ms.
		val localTimestamp = timeProvider.instantAt(TimeUnit.NANOSECONDS.toMillis(location.elapsedRealtimeNanos))
		return toIntermediateStop(stopArea, recordingId, localTimestamp, SignalOrigin.GEO)
	}
	
	private suspend fun loadIntermediateStop(event: IBeaconEvent, recordingId: String): IntermediateStation? {
		// If either the field device or its station's stop area is not found, the lookup returns
		// null and the event yields no stop.
		val fieldDevice = fieldDeviceRepository.fetchByRequest(event) ?: return null
		val stopArea = stopAreaRepository.findItemId(fieldDevice.stationId) ?: return null
		
		// The event's elapsed realtime is taken as milliseconds; this conversion returns it unchanged.
		val localTimestamp = timeProvider.instantAt(TimeUnit.MILLISECONDS.toMillis(event.elapsedRealTime))
		
		return toIntermediateStop(stopArea, recordingId, localTimestamp, SignalOrigin.BEACON)
	}
	
	companion object {
		const val zero = 0
		
		fun toIntermediateStop(stopArea: StopArea, recordingId: String, timestamp: Instant, signalOrigin: SignalOrigin) =
			with(stopArea) {
				// Every stop is built with id 0 and false as its final argument; the coordinates
				// come from the stop area's center, not from the signal.
				IntermediateStation(
					zero.toLong(),
					recordingId,
					timestamp,
					parentId,
					stopAreaId.importId,
					name,
					center.lat,
					center.lon,
					signalOrigin,
					false
				)
			}
	}
}
