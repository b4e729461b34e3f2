/*
 * Reads and writes the accelerometer's stored configuration as a versioned JSON record keyed by
 * the ACCELEROMETER component. Reading looks up the record, decodes model version 1 JSON with Gson
 * into AccelerometerV1 and exposes it through an anonymous AccelerometerManagerConfiguration. A
 * missing record or any other version yields the defaults. Writing always produces a version 1
 * record stamped with the current time, so what persist stores is what getConfiguration can
 * decode.
 */
package com.siemens.mobility.sensor.persistence.repository.sensors.acceleration

import com.siemens.mobility.sensor.maintenance.CleanUpStrategyConfiguration
import com.siemens.mobility.sensor.persistence.dao.sensors.SensorConfigurationDao
import com.siemens.mobility.sensor.persistence.entity.config.SensorConfiguration
import com.siemens.mobility.sensor.persistence.repository.config.SensorConfigurationRepository
import com.siemens.mobility.sensor.sensors.accelerometer.manager.AccelerometerManagerConfiguration

import timber.log.Timber
import com.google.gson.Gson

import java.time.Instant

class AccelerometerSensorConfigurationRepository(
    sensorConfigurationDao: SensorConfigurationDao,
    private val gson: Gson
) : SensorConfigurationRepository<AccelerometerManagerConfiguration>(sensorConfigurationDao) {
    override val sensorComponent: SensorConfiguration.SensorComponent
        get() = SensorConfiguration.SensorComponent.ACCELEROMETER

    override suspend fun getConfiguration(): AccelerometerManagerConfiguration {
        // Calls the inherited overload that takes a component, not this method itself.
        val configuration = getConfiguration(sensorComponent)

        // Only model version 1 is understood; anything else falls back to the defaults below.
        if (configuration != null) {
            when (configuration.modelVersion) {
                1 -> {
                    val configV1 = gson.fromJson(
                        configuration.configuration,
                        AccelerometerV1::class.java
                    )

                    return object : AccelerometerManagerConfiguration {
                        // A getter, so the clean-up mapping is recomputed from the decoded V1
                        // value on every access instead of being cached.
                        override val cleanUpStrategy: CleanUpStrategyConfiguration
                            get() = this@AccelerometerSensorConfigurationRepository.mapCleanUpStrategy(
                                configV1.cleanUp
                            )

                        override fun persistSensorValuesEnabled(): Boolean {
                            return configV1.persistSensorData
                        }
                    }
                }

                else -> {}
            }
        }

        // Reached both when no record exists and when its model version is not 1.
        Timber.w("Unknown or not yet set configuration: $configuration! Providing default values.")
        return AccelerometerManagerConfiguration.Default()
    }

    override suspend fun persist(configuration: AccelerometerManagerConfiguration) {
        // The literal 1 is the model version that getConfiguration switches on; changing the JSON
        // shape without a new version number would make older records decode into the wrong
        // fields.
        persist(
            SensorConfiguration(
                sensorComponent.toDatabaseValue(),
                Instant.now(),
                1,
                gson.toJson(
                    AccelerometerV1(
                        SensorConfigurationRepository.CleanUpStrategyV1(
                            configuration.cleanUpStrategy.interval,
                            configuration.cleanUpStrategy.timeUnit.name
                        ),
                        configuration.persistSensorValuesEnabled()
                    )
                )
            )
        )
    }

    /**
     * Gson uses these property names as the JSON keys, so renaming cleanUp or persistSensorData
     * breaks decoding of records already written.
     */
    data class AccelerometerV1(
        val cleanUp: SensorConfigurationRepository.CleanUpStrategyV1,
        val persistSensorData: Boolean
    )
}
