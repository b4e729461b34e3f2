package com.siemens.mobility.sensor.di.modul

import android.content.Context

import androidx.work.WorkManager

import com.siemens.mobility.sensor.logging.SensorLogPersistenceDebugTree
import com.siemens.mobility.sensor.persistence.repository.logging.SensorLogRepository

import eos.X3
import eos.Y3

/**
 * Modules to provide sensor utils.
 *
 */
class UtilModule {

    /**
     * Each call returns the X3 from a new Y3. Every configuration repository receives it as gson.
     */
    fun provideGson(): X3 = Y3().a()

    fun provideSensorPersistenceLogTree(sensorLogRepository: SensorLogRepository, workManager: WorkManager): SensorLogPersistenceDebugTree =
        SensorLogPersistenceDebugTree(sensorLogRepository, workManager)

    /**
     * WorkManager.getInstance returns the process-wide instance, which the pedometer factory and
     * log tree share.
     */
    fun provideWorkManager(context: Context): WorkManager = WorkManager.getInstance(context)

}
