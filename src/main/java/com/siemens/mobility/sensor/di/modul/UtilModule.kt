package com.siemens.mobility.sensor.di.modul

import android.content.Context

import androidx.work.WorkManager

import com.siemens.mobility.sensor.logging.SensorLogPersistenceDebugTree
import com.siemens.mobility.sensor.persistence.repository.logging.SensorLogRepository

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * Modules to provide sensor utils.
 *
 */
class UtilModule {

    /**
     * Each call returns the Gson from a new GsonBuilder. Every configuration repository receives it as gson.
     */
    fun provideGson(): Gson = GsonBuilder().create()

    fun provideSensorPersistenceLogTree(sensorLogRepository: SensorLogRepository, workManager: WorkManager): SensorLogPersistenceDebugTree =
        SensorLogPersistenceDebugTree(sensorLogRepository, workManager)

    /**
     * WorkManager.getInstance returns the process-wide instance, which the pedometer factory and
     * log tree share.
     */
    fun provideWorkManager(context: Context): WorkManager = WorkManager.getInstance(context)

}
