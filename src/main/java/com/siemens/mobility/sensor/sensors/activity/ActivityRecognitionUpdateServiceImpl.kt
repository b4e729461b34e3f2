/*
 * Wraps the Play services activity recognition client in Rx Completables that register and
 * unregister periodic activity updates, which are delivered as broadcasts to
 * ActivityRecognitionUpdatesBroadcastReceiver. Both operations build an equivalent PendingIntent,
 * so a removal matches the registration made by an earlier request. Each Completable completes
 * when the returned Task succeeds. It errors when the Task fails or when building the intent or
 * calling the client throws. Nothing is sent to the client until the Completable is subscribed,
 * and every subscription repeats the call.
 */
package com.siemens.mobility.sensor.sensors.activity

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.app.PendingIntent.FLAG_MUTABLE
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.app.PendingIntent.getBroadcast
import android.content.Context
import android.content.Intent
import android.os.Build
import com.google.android.gms.location.ActivityRecognition
import com.google.android.gms.tasks.Task
import com.siemens.mobility.common.GooglePlayServiceException
import io.reactivex.Completable
import timber.log.Timber

internal class ActivityRecognitionUpdateServiceImpl(private val mContext: Context) :
    ActivityRecognitionUpdateService {

    /**
     * Built once per instance from the given context and shared by request and removal.
     */
    private val mActivityRecognitionClient = ActivityRecognition.getClient(mContext)

    /**
     * The missing-permission lint check is suppressed, so callers must hold the activity
     * recognition permission before subscribing.
     */
    @SuppressLint("MissingPermission")
    override fun requestActivityUpdates(intervalMillis: Long) =
        Completable.create { emitter ->
            try {
                val activityUpdatesPendingIntent = createPendingIntentForActivityUpdates(mContext)
                val task: Task<Void> =
                    mActivityRecognitionClient.requestActivityUpdates(intervalMillis, activityUpdatesPendingIntent)
                task.addOnSuccessListener { emitter.onComplete() }
                // Failures are wrapped in GooglePlayServiceException here, while
                // removeActivityUpdates passes them on unchanged.
                task.addOnFailureListener { exception -> emitter.onError(GooglePlayServiceException(exception)) }
            } catch (throwable: Throwable) {
                emitter.onError(GooglePlayServiceException(throwable))
            }
        }
            .doOnComplete { Timber.d("Successfully requested 'activity recognition' updates (interval: $intervalMillis)") }

    override fun removeActivityUpdates() =
        Completable.create { emitter ->
            try {
                val activityUpdatesPendingIntent = createPendingIntentForActivityUpdates(mContext)
                val task: Task<Void> =
                    mActivityRecognitionClient.removeActivityUpdates(activityUpdatesPendingIntent)
                task.addOnSuccessListener { emitter.onComplete() }
                task.addOnFailureListener { exception -> emitter.onError(exception) }
            } catch (throwable: Throwable) {
                emitter.onError(throwable)
            }
        }
            .doOnComplete { Timber.d("Successfully removed 'activity recognition' updates") }

    companion object {

        /**
         * Request code 0 and the same target Intent make every call yield a matching
         * PendingIntent, which lets removal find the registered one. From Android S a mutability
         * flag must be given; mutable lets the sender add the result extras, and
         * FLAG_UPDATE_CURRENT replaces the extras of an existing match.
         */
        private fun createPendingIntentForActivityUpdates(context: Context): PendingIntent {
            return getBroadcast(
                context,
                0,
                Intent(
                    context,
                    ActivityRecognitionUpdatesBroadcastReceiver::class.java
                ),
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) FLAG_MUTABLE or FLAG_UPDATE_CURRENT else FLAG_UPDATE_CURRENT
            )
        }
    }
}
