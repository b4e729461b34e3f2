package app.core

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.time.Instant
import java.util.concurrent.TimeUnit

class IntermediateStopTracker(
	private val repository: InstantCleanupRepository,
	private val stopAreaRepository: StopAreaRepository,
	private val checkedInLocationProvider: CheckedInLocationProvider,
	private val iBeaconEventBus: ValueSink<IBeaconEvent>,
	private val fieldDeviceRepository: FieldDeviceRepository,
	private val config: AppConfig,
	private val timeProvider: CurrentTimeProvider,
	private val eventLogger: EventLogger,
	private val rxSchedulers: SchedulerBundle
) {
	private val disposables = CompositeDisposable()
	
	private var recordingId: String? = null
	
	/**
	 * Each call adds another subscription to disposables and keeps the earlier ones.
	 */
	fun startTracking(recordingId: String) {
		this.recordingId = recordingId
		
		// Checked-in locations are debounced by the scan interval in seconds, so only the last
		// location of a burst is recorded.
		val intermediateStops = arrayOf(
			checkedInLocationProvider
				.locations()
				.debounce(config.get(AppConfig3.intermediateStationScanInterval).toLong(), TimeUnit.SECONDS, rxSchedulers.primaryScheduler)
				.map { it.job.intermediateStop }
			, Observable.defer {
				iBeaconEventBus
					.observe()
					.mapElementFlowable { loadIntermediateStop(it, recordingId) }
					.filterNotNull()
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
				.subscribe { repository.dao.insert(it) }
		)
	}
	
	private suspend fun loadIntermediateStop(event: IBeaconEvent, recordingId: String): IntermediateStop? {
		// Unknown devices or stations give null, which filterNotNull drops.
		val fieldDevice = fieldDeviceRepository.fetchByRequest(event) ?: return null
		val stopArea = stopAreaRepository.findItem(fieldDevice.stationId) ?: return null
		
		// deviceTimestamp is taken as milliseconds; this conversion returns it unchanged.
		val localTimestamp = timeProvider.instantAt(TimeUnit.MILLISECONDS.toMillis(event.deviceTimestamp))
		
		return toIntermediateStop(stopArea, recordingId, localTimestamp, SignalOrigin.BEACON)
	}
	
	companion object {
		const val zero = 0
		
		fun toIntermediateStop(stopArea: StopArea, recordingId: String, timestamp: Instant, signalOrigin: SignalOrigin) =
			with(stopArea) {
				IntermediateStop(
					id = zero.toLong(),
					connectionRecordingKey = recordingId,
					timestamp = timestamp,
					group = parentId,
					stationId = stopAreaId.id,
					name = name,
					latitude = center.lat,
					longitude = center.lon,
					signalOrigin = signalOrigin
				)
			}
	}
}
