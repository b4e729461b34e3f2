/*
 * Receives activity recognition broadcasts and pulls the ActivityRecognitionResult out of the
 * intent. It logs the most probable activity and publishes the whole result, converted to an
 * Activity entity, on the injected event bus. Injection runs at the start of every onReceive,
 * before the bus is used.
 */
package com.siemens.mobility.sensor.sensors.activity

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.location.ActivityRecognitionResult
import com.siemens.mobility.common.eventbus.EventBus
import com.siemens.mobility.common.time.toDateStr
import com.siemens.mobility.sensor.di.SensorsDependencyGraph
import com.siemens.mobility.sensor.extension.toActivity
import com.siemens.mobility.sensor.persistence.entity.sensors.Activity
import timber.log.Timber
import javax.inject.Inject
import java.time.ZoneId
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer

class ActivityRecognitionUpdatesBroadcastReceiver : BroadcastReceiver() {

    @Inject
    lateinit var activityEventBus: EventBus<Activity>

    @SuppressLint("CheckResult")
    override fun onReceive(context: Context, intent: Intent) {
        // The system creates receivers, so fields are injected here rather than through a
        // constructor; activityEventBus is unset until this call runs.
        SensorsDependencyGraph.inject(this)

        if (!ActivityRecognitionResult.hasResult(intent))
            return

        // The result extra may arrive as serialized bytes or as a parcelable object. If neither
        // form yields a result, extractResult on the intent is tried as a fallback.
        val result: ActivityRecognitionResult? =
            (if (ActivityRecognitionResult.hasResult(intent)) {
                intent.extras?.let {
                    val obj = it.get("com.google.android.location.internal.EXTRA_ACTIVITY_RESULT")
                    when (obj) {
                        is ByteArray -> SafeParcelableSerializer.deserializeFromBytes(obj, ActivityRecognitionResult.CREATOR)

                        is ActivityRecognitionResult -> obj
                        else -> null
                    }
                }
            } else {
                null
            }) ?: ActivityRecognitionResult.extractResult(intent)

        // If no result can be recovered, nothing is logged or published.
        result?.let {
            Timber.d(
                "Detected activity %s (%d) at %s",
                ActivityTypeConverter.convert(it.mostProbableActivity.type),
                it.mostProbableActivity.confidence,
                it.time.toDateStr(ZoneId.systemDefault())
            )
            // Each broadcast with a result adds exactly one event.
            activityEventBus.addEvent(it.toActivity())
        }
    }
}
