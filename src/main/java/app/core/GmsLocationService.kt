/*
 * Wraps the fused location provider and the settings client in coroutine APIs. Location updates
 * are registered through a callbackFlow, each LocationResult is split into LocationSample values,
 * and the stream is passed through a watchdog that is given getLastLocation as its lambda. A
 * separate loop polls location availability every second, drops repeated values, logs each change
 * and shares the result as a StateFlow. checkConfiguration throws GooglePlayServiceException when
 * neither GPS nor network location is usable.
 */
package app.core

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Build
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import de.rendavia.xixo.sdk.exceptions.GooglePlayServiceException
import de.rendavia.xixo.sdk.internal.common.watchdog
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.isActive
import kotlinx.coroutines.tasks.await
import timber.log.Timber

internal class GmsLocationService(
	context: Context,
	coroutineScope: CoroutineScope,
	internal val eventLogger: EventLogger
) : Analytics {

	/**
	 * Both clients are created lazily, on first use, from the constructor's context.
	 */
	private val locationClient by lazy { LocationServices.getFusedLocationProviderClient(context) }
	private val settingsClient by lazy { LocationServices.getSettingsClient(context) }

	@SuppressLint("MissingPermission")
	override suspend fun getLastLocation(): LocationSample? {
		// The task result is null when the provider has no cached location, so this returns null
		// too.
		return locationClient.lastLocation.await()?.toLocationSample()
	}

	/**
	 * The requested interval is fixed at 5 s, and intervalMillis only sets the minimum update
	 * interval. For example, 1000 gives a 5 s interval, a 1 s minimum and a 5 s watchdog timeout.
	 */
	override fun observeLocations(intervalMillis: Long): Flow<LocationSample> = createLocationFlow(5_000.milliseconds, intervalMillis.milliseconds)

	override suspend fun checkConfiguration(interval: Duration, minUpdateInterval: Duration) {
		val settings = createLocationRequest(interval, minUpdateInterval)
		val settingsRequest = LocationSettingsRequest.Builder().addLocationRequest(settings)
			.build()
		val response = settingsClient.checkLocationSettings(settingsRequest).await()

		val locationSettingsStates = response.locationSettingsStates

		// Missing settings states count as unusable, the same as both GPS and network being
		// unusable.
		if (locationSettingsStates == null ||
			!(locationSettingsStates.isGpsUsable || locationSettingsStates.isNetworkLocationUsable)
		) {
			throw GooglePlayServiceException("no access to location", 2)
		}
	}

	override fun observeLocationUpdates(intervalMillis: Long): Flow<LocationSample> = createLocationFlow(5_000.milliseconds, intervalMillis.milliseconds)

	@SuppressLint("MissingPermission")
	private val availabilityFlow: StateFlow<Boolean> =
		flow {
			while (currentCoroutineContext().isActive) {
				// A SecurityException, such as one caused by a missing permission, becomes null
				// and is then emitted as false.
				val isLocationAvailable = try {
					val locationAvailability = locationClient.locationAvailability.await()
					locationAvailability.isLocationAvailable
				} catch (e: SecurityException) {
					// availability could not be checked
					null
				}
				Timber.tag("GmsLocationService").d("location availability check: %s", isLocationAvailable)
				emit(isLocationAvailable ?: false)
				delay(1000)
			}
		}.distinctUntilChanged()
			.onEach {
				eventLogger.log(LogLevel.INFO, "GmsLocationService", "location availability check: $it")
			}
			.stateIn(coroutineScope, SharingStarted.WhileSubscribed(1000, 0), true)

	override val availability: StateFlow<Boolean>
		get() = availabilityFlow

	override fun createLocationFlow(interval: Duration, minUpdateInterval: Duration): Flow<LocationSample> {
		val settings = createLocationRequest(interval, minUpdateInterval)
		// watchdog timeout is half the update interval, but at least five seconds
		val timeout = (interval / 2).coerceAtLeast(5.seconds)
		return observeLocationUpdates(settings)
			.transform { result -> result.locations.forEach { emit(it.toLocationSample()) } }
			.watchdog(timeout, timeout * 6) { getLastLocation() }
	}

	@SuppressLint("MissingPermission")
	private fun observeLocationUpdates(settings: LocationRequest): Flow<LocationResult> = callbackFlow {
		// The callback gets this producer scope, so location results can be sent into the flow.
		val callback = LocationUpdateCallback(this, this@GmsLocationService)
		try {
			// Callbacks run on Default dispatcher threads. Awaiting the task makes a failed
			// registration surface here.
			locationClient.requestLocationUpdates(settings, Dispatchers.Default.asExecutor(), callback).await()
		} catch (e: Throwable) {
			// Unregisters before rethrowing, so a failed registration leaves no callback attached.
			locationClient.removeLocationUpdates(callback)
			throw e
		}
		// Suspends until the collector cancels or the channel closes, then unregisters the
		// callback.
		awaitClose { locationClient.removeLocationUpdates(callback) }
	}

	companion object {
		const val DEFAULT_INDEX = 0

		/**
		 * The timestamp is elapsed realtime since boot in nanoseconds, not wall-clock time.
		 * Accuracy, altitude and speed are null when the Location does not have them.
		 */
		private fun Location.toLocationSample(): LocationSample =
			LocationSample(
				timestamp = elapsedRealtimeNanos,
				latitude = latitude,
				longitude = longitude,
				accuracy = if (hasAccuracy()) accuracy else null,
				altitude = if (hasAltitude()) altitude else null,
				speed = if (hasSpeed()) speed else null,
				provider = provider,
				isMock = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
					isMock
				} else {
					isFromMockProvider
				}
			)

		private fun createLocationRequest(interval: Duration, minUpdateInterval: Duration): LocationRequest =
			LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, interval.inWholeMilliseconds)
				.setMinUpdateIntervalMillis(minUpdateInterval.inWholeMilliseconds)
				.build()
	}
}
