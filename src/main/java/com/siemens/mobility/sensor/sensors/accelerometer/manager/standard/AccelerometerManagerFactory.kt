/*
 * Gathers the accelerometer's dependencies and hands them to a new RawAccelerometerManager on each
 * call, so callers need not assemble the update service, event bus, repositories and WorkManager
 * themselves. Every manager built here shares the same injected instances.
 */
package com.siemens.mobility.sensor.sensors.accelerometer.manager.standard

import androidx.work.WorkManager
import com.siemens.mobility.common.eventbus.EventBus
import com.siemens.mobility.sensor.persistence.entity.sensors.Acceleration
import com.siemens.mobility.sensor.persistence.repository.config.SensorConfigurationRepository
import com.siemens.mobility.sensor.persistence.repository.sensors.acceleration.AccelerationRepository
import com.siemens.mobility.sensor.sensors.accelerometer.AccelerometerUpdateService
import com.siemens.mobility.sensor.sensors.accelerometer.manager.AccelerometerManagerConfiguration

class AccelerometerManagerFactory(
    private val accelerometerUpdateService: AccelerometerUpdateService,
    private val eventBus: EventBus<Acceleration>,
    private val accelerationRepository: AccelerationRepository,
    private val sensorConfigurationRepository: SensorConfigurationRepository<AccelerometerManagerConfiguration>,
    private val workManager: WorkManager
) {

    /**
     * Each call returns a distinct manager, but all of them share one update service and one event
     * bus, so stopping one calls removal on the service that the others also use.
     */
    fun getRawAccelerometerManager(): AccelerometerManager = RawAccelerometerManager(
        accelerometerUpdateService, eventBus, accelerationRepository, sensorConfigurationRepository, workManager
    )

}
