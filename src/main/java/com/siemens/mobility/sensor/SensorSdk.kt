/*
 * Builds the sensor component by delegating to SensorsDependencyGraph.init and keeps the returned
 * component in a companion field for later lookup.
 */
package com.siemens.mobility.sensor

import android.content.Context
import com.siemens.mobility.sensor.di.SensorsComponent
import com.siemens.mobility.sensor.di.SensorsDependencyGraph

/**
 * Wrapper class to initialize Sensor component.
 */
class SensorSdk {

    companion object {
        /**
         * Stays unset until initialize runs; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var sensorsComponent: SensorsComponent

        @JvmStatic
        fun initialize(
            context: Context,
            preferencesName: String,
            appKey: String? = null,
            plantTrees: Boolean = true
        ): SensorsComponent {
            sensorsComponent = SensorsDependencyGraph.init(context, preferencesName, appKey, plantTrees)
            return sensorsComponent
        }
    }
}
