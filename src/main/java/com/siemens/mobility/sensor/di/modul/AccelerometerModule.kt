/*
 * Constructs the accelerometer pipeline: an update service that reads from the platform
 * SensorManager, a standard manager factory that adds storage, configuration and WorkManager, and
 * an Rx factory over the standard one. The update service and the manager factory both take an
 * acceleration event bus; they share it only when the caller passes the same instance to each.
 */
package com.siemens.mobility.sensor.di.modul

import android.hardware.SensorManager
import androidx.work.WorkManager
import com.siemens.mobility.common.eventbus.EventBus
import com.siemens.mobility.common.eventbus.EventBusImpl
import com.siemens.mobility.sensor.persistence.entity.sensors.Acceleration
import com.siemens.mobility.sensor.persistence.repository.config.SensorConfigurationRepository
import com.siemens.mobility.sensor.persistence.repository.sensors.acceleration.AccelerationRepository
import com.siemens.mobility.sensor.sensors.accelerometer.AccelerometerUpdateService
import com.siemens.mobility.sensor.sensors.accelerometer.AccelerometerUpdateServiceImpl
import com.siemens.mobility.sensor.sensors.accelerometer.manager.AccelerometerManagerConfiguration
import com.siemens.mobility.sensor.sensors.accelerometer.manager.rx.AccelerometerManagerRxFactory
import com.siemens.mobility.sensor.sensors.accelerometer.manager.standard.AccelerometerManagerFactory

class AccelerometerModule {

    /**
     * Creates a new bus on each call, so a second call does not return the bus already handed to
     * the update service.
     */
    fun provideSensorEventBus(): EventBus<Acceleration> = EventBusImpl()

    fun provideAccelerometerUpdateService(
        sensorManager: SensorManager,
        eventBus: EventBus<Acceleration>
    ): AccelerometerUpdateService = AccelerometerUpdateServiceImpl(sensorManager, eventBus)

    fun provideAccelerometerManagerFactory(
        accelerometerUpdateService: AccelerometerUpdateService,
        eventBus: EventBus<Acceleration>,
        accelerationRepository: AccelerationRepository,
        sensorConfigurationRepository: SensorConfigurationRepository<AccelerometerManagerConfiguration>,
        workManager: WorkManager
    ): AccelerometerManagerFactory =
        AccelerometerManagerFactory(
            accelerometerUpdateService,
            eventBus,
            accelerationRepository,
            sensorConfigurationRepository,
            workManager
        )

    /**
     * Takes the finished standard factory rather than its parts, so Rx and standard callers can
     * both be built on one factory instance.
     */
    fun provideAccelerometerManagerRxFactory(accelerometerManagerFactory: AccelerometerManagerFactory): AccelerometerManagerRxFactory =
        AccelerometerManagerRxFactory(accelerometerManagerFactory)
}
