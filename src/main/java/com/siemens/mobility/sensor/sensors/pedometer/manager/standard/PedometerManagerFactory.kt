/*
 * Builds the three pedometer manager variants from one shared set of dependencies. Each getter
 * constructs a new manager on every read, so a caller must keep the returned instance to later
 * stop the same manager it configured and started. All variants share the update service,
 * configuration repository and work manager; they differ in which buses and repository they
 * receive.
 */
package com.siemens.mobility.sensor.sensors.pedometer.manager.standard

import androidx.annotation.Keep
import androidx.work.WorkManager

import com.siemens.mobility.common.eventbus.EventBus
import com.siemens.mobility.common.preferences.AdvancedSharedPreferences
import com.siemens.mobility.sensor.persistence.entity.sensors.pedometer.Step
import com.siemens.mobility.sensor.persistence.entity.sensors.pedometer.StepLeg
import com.siemens.mobility.sensor.persistence.entity.sensors.pedometer.StepSequence
import com.siemens.mobility.sensor.persistence.repository.config.SensorConfigurationRepository
import com.siemens.mobility.sensor.persistence.repository.sensors.pedometer.StepLegRepository
import com.siemens.mobility.sensor.persistence.repository.sensors.pedometer.StepRepository
import com.siemens.mobility.sensor.persistence.repository.sensors.pedometer.StepSequenceRepository
import com.siemens.mobility.sensor.sensors.pedometer.PedometerUpdateService
import com.siemens.mobility.sensor.sensors.pedometer.manager.PedometerManagerConfiguration

@Keep
class PedometerManagerFactory(
    private val pedometerUpdateService: PedometerUpdateService,
    private val eventBusStep: EventBus<Step>,
    private val eventBusStepSequence: EventBus<StepSequence>,
    private val eventBusStepLeg: EventBus<StepLeg>,
    private val stepRepository: StepRepository,
    private val stepSequenceRepository: StepSequenceRepository,
    private val stepLegRepository: StepLegRepository,
    private val advancedSharedPreferences: AdvancedSharedPreferences,
    private val sensorConfigurationRepository: SensorConfigurationRepository<PedometerManagerConfiguration>,
    private val workManager: WorkManager,
) {

    /**
     * The raw variant receives only the step bus and step repository, with no preferences.
     */
    val rawPedometerManager: PedometerManager
        get() =
            RawPedometerManager(
                pedometerUpdateService,
                eventBusStep,
                stepRepository,
                sensorConfigurationRepository,
                workManager
            )

    /**
     * Receives the step and step-sequence buses, the sequence repository and the shared
     * preferences.
     */
    val smartPedometerManager: PedometerManager
        get() =
            SmartPedometerManager(
                pedometerUpdateService,
                eventBusStep,
                eventBusStepSequence,
                stepSequenceRepository,
                advancedSharedPreferences,
                sensorConfigurationRepository,
                workManager
            )

    /**
     * Every instance built here reads and writes the same preference keys for the open run, so a
     * new one picks up the start and end steps left by an earlier one.
     */
    val advancedSmartPedometerManager: PedometerManager
        get() =
            AdvancedSmartPedometerManager(
                pedometerUpdateService,
                eventBusStep,
                eventBusStepLeg,
                stepLegRepository,
                advancedSharedPreferences,
                sensorConfigurationRepository,
                workManager
            )
}
