/*
 * Holds the dependencies that orientation managers need and builds a RawOrientationManager from
 * them. Each call creates a new manager, but every manager gets the same update service, event
 * bus, repositories and WorkManager. As a result, sensor registration and bus events are shared
 * between the managers.
 */
package com.siemens.mobility.sensor.sensors.orientation.manager.standard

import androidx.work.WorkManager
import com.siemens.mobility.common.eventbus.EventBus
import com.siemens.mobility.sensor.persistence.entity.sensors.Orientation
import com.siemens.mobility.sensor.persistence.repository.config.SensorConfigurationRepository
import com.siemens.mobility.sensor.persistence.repository.sensors.orientation.OrientationRepository
import com.siemens.mobility.sensor.sensors.orientation.OrientationUpdateService
import com.siemens.mobility.sensor.sensors.orientation.manager.OrientationManagerConfiguration

class OrientationManagerFactory(
    private val orientationUpdateService: OrientationUpdateService,
    private val eventBus: EventBus<Orientation>,
    private val orientationRepository: OrientationRepository,
    private val sensorConfigurationRepository: SensorConfigurationRepository<OrientationManagerConfiguration>,
    private val workManager: WorkManager
) {

    /**
     * Returns the public interface type because RawOrientationManager itself is internal.
     */
    fun getRawOrientationManager(): OrientationManager {
        return RawOrientationManager(
            orientationUpdateService = orientationUpdateService,
            eventBus = eventBus,
            orientationRepository = orientationRepository,
            sensorConfigurationRepository = sensorConfigurationRepository,
            workManager = workManager,
        )
    }
}
