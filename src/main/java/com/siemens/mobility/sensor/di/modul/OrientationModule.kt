/*
 * Constructs the orientation pipeline: an update service reading the platform SensorManager, a
 * standard manager factory that adds storage, configuration and WorkManager, and an Rx factory
 * wrapping that factory. As in the accelerometer wiring, the update service and manager factory
 * both take an orientation event bus; they share it only when the caller passes the same instance
 * to each.
 */
package com.siemens.mobility.sensor.di.modul

import android.hardware.SensorManager
import androidx.work.WorkManager
import com.siemens.mobility.common.eventbus.EventBus
import com.siemens.mobility.common.eventbus.EventBusImpl
import com.siemens.mobility.sensor.persistence.entity.sensors.Orientation
import com.siemens.mobility.sensor.persistence.repository.config.SensorConfigurationRepository
import com.siemens.mobility.sensor.persistence.repository.sensors.orientation.OrientationRepository
import com.siemens.mobility.sensor.sensors.orientation.OrientationUpdateService
import com.siemens.mobility.sensor.sensors.orientation.OrientationUpdateServiceImpl
import com.siemens.mobility.sensor.sensors.orientation.manager.OrientationManagerConfiguration
import com.siemens.mobility.sensor.sensors.orientation.manager.rx.OrientationManagerRxFactory
import com.siemens.mobility.sensor.sensors.orientation.manager.standard.OrientationManagerFactory

class OrientationModule {

    /**
     * Creates a new bus on each call, so calling it separately for the service and for the factory
     * gives each its own bus.
     */
    fun provideSensorEventBus(): EventBus<Orientation> = EventBusImpl()

    fun provideOrientationUpdateService(
        sensorManager: SensorManager,
        eventBus: EventBus<Orientation>
    ): OrientationUpdateService = OrientationUpdateServiceImpl(sensorManager, eventBus)

    fun provideOrientationManagerFactory(
        orientationUpdateService: OrientationUpdateService,
        eventBus: EventBus<Orientation>,
        orientationRepository: OrientationRepository,
        sensorConfigurationRepository: SensorConfigurationRepository<OrientationManagerConfiguration>,
        workManager: WorkManager
    ): OrientationManagerFactory =
        OrientationManagerFactory(
            orientationUpdateService,
            eventBus,
            orientationRepository,
            sensorConfigurationRepository,
            workManager
        )

    fun provideOrientationManagerRxFactory(orientationManagerFactory: OrientationManagerFactory): OrientationManagerRxFactory =
        OrientationManagerRxFactory(orientationManagerFactory)
}
