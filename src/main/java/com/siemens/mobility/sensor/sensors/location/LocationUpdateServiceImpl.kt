/*
 * Wraps the fused location client's Task-based calls in RxJava types, turning Task success and
 * failure listeners into emitter signals. One-shot reads return a Single of the app's Location,
 * stamped with the current epoch millis and battery level. Continuous updates are delivered as
 * broadcasts to LocationUpdatesBroadcastReceiver through a PendingIntent. Requesting, removing and
 * querying all build that PendingIntent with request code 0 and the same receiver Intent, so they
 * address the same registration. Removing cancels the PendingIntent, after which
 * requestedLocationUpdates reports false.
 */
package com.siemens.mobility.sensor.sensors.location

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.Task
import com.siemens.mobility.common.GooglePlayServiceException
import com.siemens.mobility.sensor.extension.toLocation
import com.siemens.mobility.sensor.helper.Helper
import com.siemens.mobility.sensor.persistence.entity.sensors.Location
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import timber.log.Timber
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.time.Instant
import java.util.Objects

class LocationUpdateServiceImpl(
    private val mContext: Context,
    private val mFusedLocationProviderClient: FusedLocationProviderClient
) : LocationUpdateService {
    @SuppressLint("MissingPermission")
    override fun getCurrentLocation(token: CancellationToken, priority: Int): Single<Location> {
        // No cancellable is set on the emitter, so disposing the Single does not stop the task;
        // only the passed token can cancel it.
        return Single.create { emitter: SingleEmitter<Location> ->
            val currentLocationTask: Task<android.location.Location> = mFusedLocationProviderClient.getCurrentLocation(priority, token)

            // A successful task may still carry null when no fix is available; that case becomes
            // an error so the Single never emits null.
            currentLocationTask.addOnSuccessListener { location: android.location.Location? ->
                if (location != null) {
                    emitter.onSuccess(
                        location.toLocation(Instant.now().toEpochMilli(), Helper.getBatteryLevel(mContext))
                    )
                } else {
                    emitter.onError(GooglePlayServiceException(Exception("Not possible to get current location fix (null).")))
                }
            }
            // The task's own exception is not passed on; subscribers only see a
            // GooglePlayServiceException with a fixed message.
            currentLocationTask.addOnFailureListener { emitter.onError(GooglePlayServiceException(Exception("Error getting current location fix!"))) }
        }
    }

    @SuppressLint("MissingPermission")
    override fun getLastLocation(): Single<Location> {
        return Single.create { emitter: SingleEmitter<Location> ->
            val lastLocationTask: Task<android.location.Location?> = mFusedLocationProviderClient.lastLocation
            // The last known location is null when the provider has no cached fix, and that is
            // reported as an error, as in getCurrentLocation.
            lastLocationTask.addOnSuccessListener { location: android.location.Location? ->
                if (location != null) {
                    emitter.onSuccess(location.toLocation(Instant.now().toEpochMilli(), Helper.getBatteryLevel(mContext)))
                } else  {
                    emitter.onError(GooglePlayServiceException(Exception("Last known location is null!")))
                }
            }
            lastLocationTask.addOnFailureListener { emitter.onError(GooglePlayServiceException(Exception("Error getting last known location!"))) }
        }
    }

    override fun removeLocationUpdates(): Completable {
        return Completable.create { emitter: CompletableEmitter ->
            try {
                // From API 31 a PendingIntent must declare its mutability; it is mutable so the
                // location client can add its result extras. FLAG_UPDATE_CURRENT reuses an
                // existing one with the same request code and Intent.
                val pendingIntentFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
                val pendingIntent = getPendingIntentForLocationUpdates(mContext, pendingIntentFlags)

                val task = mFusedLocationProviderClient.removeLocationUpdates(pendingIntent)
                // The intent is cancelled only after the remove task has succeeded, because the
                // client locates the registration through this intent.
                task.addOnSuccessListener { emitter.onComplete(); pendingIntent.cancel() }
                // Unlike requestLocationUpdates, failures here reach the subscriber without being
                // wrapped in GooglePlayServiceException.
                task.addOnFailureListener { emitter.onError(it) }
            } catch (e: Throwable) {
                // Errors thrown while building the intent or calling the client are routed to the
                // subscriber instead of escaping create.
                emitter.onError(e)
            }
        }.doOnComplete { Timber.d("Successfully removed 'location' updates") }
    }

    @SuppressLint("MissingPermission")
    override fun requestLocationUpdates(locationRequest: LocationRequest): Completable {
        return Completable.create { emitter: CompletableEmitter ->
            try {
                val pendingIntentFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
                val pendingIntent = getPendingIntentForLocationUpdates(mContext, pendingIntentFlags)
                // Registering with a PendingIntent lets updates arrive as broadcasts to
                // LocationUpdatesBroadcastReceiver even after this Completable has completed.
                val task = mFusedLocationProviderClient.requestLocationUpdates(locationRequest, pendingIntent)
                task.addOnSuccessListener { emitter.onComplete() }
                task.addOnFailureListener { emitter.onError(GooglePlayServiceException(it)) }
            } catch (e: Throwable) {
                emitter.onError(GooglePlayServiceException(e))
            }
        }.doOnComplete { Timber.d("Successfully requested 'location' updates (interval: %d, fastest: %d, maxWait: %d, smallest: %f, prio: %d)", locationRequest.interval, locationRequest.fastestInterval, locationRequest.maxWaitTime, locationRequest.smallestDisplacement, locationRequest.priority) }
    }

    override fun requestedLocationUpdates(): Single<Boolean> {
        return Single.create { emitter: SingleEmitter<Boolean> ->
            val pendingIntentFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_NO_CREATE
            val re = (PendingIntent.getBroadcast(mContext, 0, Intent(mContext, LocationUpdatesBroadcastReceiver::class.java), pendingIntentFlags) != null)
            emitter.onSuccess(re)
        }
    }

    companion object {
        /**
         * Both request and remove must get the same request code and Intent from here, otherwise
         * removal would not match the registered updates.
         */
        private fun getPendingIntentForLocationUpdates(context: Context, pendingIntentFlags: Int): PendingIntent =
            PendingIntent.getBroadcast(
                Objects.requireNonNull(context),
                0,
                Intent(context, LocationUpdatesBroadcastReceiver::class.java),
                pendingIntentFlags
            )
    }
}
