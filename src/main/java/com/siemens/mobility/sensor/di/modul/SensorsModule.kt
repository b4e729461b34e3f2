/*
 * Holds the Context and the nullable tag prefix given at construction. It returns the Context
 * directly, wraps the prefix in a new LogCatLogger, and looks up the SensorManager.
 */
package com.siemens.mobility.sensor.di.modul

import android.content.Context
import android.hardware.SensorManager

import com.siemens.mobility.common.logging.LogCatLogger

/**
 * Sensor modules to build sensor components or inject dependencies.
 *
 */
class SensorsModule(
    private val context: Context,
    private val loggingTagPrefix: String?
) {

    fun provideContext(): Context = context

    fun provideLogger(): LogCatLogger = LogCatLogger(loggingTagPrefix)

    /**
     * The cast to the non-null SensorManager type throws if the lookup returns null.
     */
    fun provideSensorManager(context: Context): SensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

}
