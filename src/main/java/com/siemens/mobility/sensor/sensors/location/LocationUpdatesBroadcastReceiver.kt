/*
 * Receives batched location broadcasts from the fused location client and publishes each location
 * on the injected event bus. Each is converted to the app's Location with the current epoch millis
 * and battery level.
 */
package com.siemens.mobility.sensor.sensors.location

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.location.LocationResult
import com.siemens.mobility.common.eventbus.EventBus
import com.siemens.mobility.common.time.toDateStr
import com.siemens.mobility.sensor.di.SensorsDependencyGraph
import com.siemens.mobility.sensor.extension.toLocation
import com.siemens.mobility.sensor.helper.Helper
import com.siemens.mobility.sensor.persistence.entity.sensors.Location
import timber.log.Timber
import java.time.Instant
import java.time.ZoneId
import javax.inject.Inject

class LocationUpdatesBroadcastReceiver : BroadcastReceiver() {

    @Inject
    lateinit var locationEventBus: EventBus<Location>

    override fun onReceive(context: Context, intent: Intent) {
        // Injection must come first; reading the lateinit locationEventBus before it throws
        // UninitializedPropertyAccessException.
        SensorsDependencyGraph.inject(this)
        // Broadcasts without a location result are ignored.
        if (LocationResult.hasResult(intent)) {
            val locationResult = intent.getParcelableExtra<LocationResult>("com.google.android.gms.location.EXTRA_LOCATION_RESULT")
            locationResult?.locations?.forEach {
                // Taken per location, so it records receipt time, not the fix time in it.time.
                val elapsedRealTime = Instant.now().toEpochMilli()
                Timber.i("Received %f/%f at %s from %s (mocked: %b)", it.latitude, it.longitude, it.time.toDateStr(ZoneId.systemDefault()), it.provider, it.isFromMockProvider)
                locationEventBus.addEvent(it.toLocation(elapsedRealTime, Helper.getBatteryLevel(context)))
            }

        }
    }
}
