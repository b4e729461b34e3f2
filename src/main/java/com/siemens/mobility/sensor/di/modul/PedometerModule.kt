/*
 * Builds the pedometer objects: three event buses, an update service over the Android
 * SensorManager, the standard manager factory, and an Rx factory that wraps it. The class has no
 * fields, and each method constructs a new object from its parameters. The parameter types set the
 * build order: the Step bus and SensorManager come before the update service, the update service
 * comes before PedometerManagerFactory, and that factory comes before the Rx factory.
 */
package com.siemens.mobility.sensor.di.modul

import android.hardware.SensorManager

import androidx.work.WorkManager

import com.siemens.mobility.common.eventbus.EventBus
import com.siemens.mobility.common.eventbus.EventBusImpl
import com.siemens.mobility.common.preferences.AdvancedSharedPreferences
import com.siemens.mobility.sensor.persistence.entity.sensors.pedometer.Step
import com.siemens.mobility.sensor.persistence.entity.sensors.pedometer.StepLeg
import com.siemens.mobility.sensor.persistence.entity.sensors.pedometer.StepSequence
import com.siemens.mobility.sensor.persistence.repository.config.SensorConfigurationRepository
import com.siemens.mobility.sensor.persistence.repository.sensors.pedometer.StepLegRepository
import com.siemens.mobility.sensor.persistence.repository.sensors.pedometer.StepRepository
import com.siemens.mobility.sensor.persistence.repository.sensors.pedometer.StepSequenceRepository
import com.siemens.mobility.sensor.sensors.pedometer.PedometerUpdateService
import com.siemens.mobility.sensor.sensors.pedometer.PedometerUpdateServiceImpl
import com.siemens.mobility.sensor.sensors.pedometer.manager.PedometerManagerConfiguration
import com.siemens.mobility.sensor.sensors.pedometer.manager.rx.PedometerManagerRxFactory
import com.siemens.mobility.sensor.sensors.pedometer.manager.standard.PedometerManagerFactory

/**
 * Sensor modules to build sensor components or inject dependencies.
 *
 */
class PedometerModule {

    /**
     * provideSensorEventBus returns a new EventBusImpl on each call. For the update service and
     * the manager factory to share one Step bus, the caller must pass the same instance here and
     * to providePedometerManagerFactory.
     */
    fun providePedometerUpdateService(sensorManager: SensorManager, eventBus: EventBus<Step>): PedometerUpdateService =
        PedometerUpdateServiceImpl(sensorManager, eventBus)

    /**
     * All ten arguments are passed by position, so their order here must match
     * PedometerManagerFactory's constructor. The step repositories and the pedometer configuration
     * repository are the types PersistenceModule returns.
     */
    fun providePedometerManagerFactory(
        pedometerUpdateService: PedometerUpdateService,
        eventBus: EventBus<Step>,
        stepSequenceEventBus: EventBus<StepSequence>,
        stepLegEventBus: EventBus<StepLeg>,
        stepRepository: StepRepository,
        stepSequenceRepository: StepSequenceRepository,
        stepLegRepository: StepLegRepository,
        advancedSharedPreferences: AdvancedSharedPreferences,
        sensorConfigurationRepository: SensorConfigurationRepository<PedometerManagerConfiguration>,
        workManager: WorkManager
    ): PedometerManagerFactory = PedometerManagerFactory(
        pedometerUpdateService,
        eventBus,
        stepSequenceEventBus,
        stepLegEventBus,
        stepRepository,
        stepSequenceRepository,
        stepLegRepository,
        advancedSharedPreferences,
        sensorConfigurationRepository,
        workManager
    )

    /**
     * Wraps the factory it is given rather than building one, so it works over whichever
     * PedometerManagerFactory instance the caller supplies.
     */
    fun providePedometerManagerRxFactory(pedometerManagerFactory: PedometerManagerFactory): PedometerManagerRxFactory =
        PedometerManagerRxFactory(pedometerManagerFactory)

    /**
     * Despite the name, this bus carries Step. It is the type that both
     * providePedometerUpdateService and providePedometerManagerFactory take as eventBus.
     */
    fun provideSensorEventBus(): EventBus<Step> = EventBusImpl<Step>()

    /**
     * A new bus on every call, passed to the manager factory as stepSequenceEventBus.
     */
    fun provideStepSequenceEventBus(): EventBus<StepSequence> = EventBusImpl<StepSequence>()

    /**
     * A new bus on every call, passed to the manager factory as stepLegEventBus.
     */
    fun provideStepLegEventBus(): EventBus<StepLeg> = EventBusImpl<StepLeg>()

}
