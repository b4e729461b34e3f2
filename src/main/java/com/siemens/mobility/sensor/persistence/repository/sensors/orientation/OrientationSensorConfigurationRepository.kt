/*
 * Stores the orientation manager's settings as a JSON string in the shared sensor-configuration
 * table, in the row chosen by the ORIENTATION component. getConfiguration loads that row through
 * the base class. It falls back to defaults when the row is absent or its model version is not 1;
 * otherwise it parses the JSON into OrientationV1 and wraps it in an
 * OrientationManagerConfiguration. persist works in reverse: it flattens the clean-up time unit to
 * its enum name and stamps the row with version 1 and the current time. Both directions rely on
 * OrientationV1 keeping the same JSON field names.
 */
package com.siemens.mobility.sensor.persistence.repository.sensors.orientation

import com.siemens.mobility.sensor.maintenance.CleanUpStrategyConfiguration
import com.siemens.mobility.sensor.persistence.dao.sensors.SensorConfigurationDao
import com.siemens.mobility.sensor.persistence.entity.config.SensorConfiguration
import com.siemens.mobility.sensor.persistence.entity.config.SensorConfiguration.SensorComponent
import com.siemens.mobility.sensor.persistence.repository.config.SensorConfigurationRepository
import com.siemens.mobility.sensor.persistence.repository.config.SensorConfigurationRepository.CleanUpStrategyV1
import com.siemens.mobility.sensor.sensors.orientation.manager.OrientationManagerConfiguration
import com.google.gson.Gson
import timber.log.Timber
import java.time.Instant

internal class OrientationSensorConfigurationRepository(

    sensorConfigurationDao: SensorConfigurationDao,
    private val gson: Gson,

    ) : SensorConfigurationRepository<OrientationManagerConfiguration>(sensorConfigurationDao) {

    /**
     * Selects which row of the shared table this repository reads and writes.
     */
    override val sensorComponent: SensorComponent
        get() = SensorComponent.ORIENTATION

    override suspend fun getConfiguration(): OrientationManagerConfiguration {

        val sensorConfig = this.getConfiguration(sensorComponent)

        // This check guards the parse below. A row written with any other model version, for
        // example 2, is never read as OrientationV1; defaults are returned instead.
        if (sensorConfig == null || sensorConfig.modelVersion != 1) {
            Timber.w("Unknown or not yet set configuration: $sensorConfig! Providing default values.")
            return OrientationManagerConfiguration.Default()
        }

        // Nothing here catches parse errors, so malformed JSON in the row makes Gson throw, and
        // the exception reaches the caller.
        val orientationV1 = gson.fromJson(sensorConfig.configuration, OrientationV1::class.java)

        return object : OrientationManagerConfiguration {

            // The getter maps the stored strategy again on every access instead of caching one
            // result.
            override val cleanUpStrategy: CleanUpStrategyConfiguration
                get() = mapCleanUpStrategy(orientationV1.cleanUp)

            override fun persistSensorValuesEnabled() = orientationV1.persistSensorData
        }
    }

    override suspend fun persist(configuration: OrientationManagerConfiguration) {

        // The time unit is stored as its enum name, so a unit of DAYS is saved as "DAYS". Reading
        // it back relies on that name still existing.
        this.persist(
            SensorConfiguration(
                component = sensorComponent.toDatabaseValue(),
                updatedAt = Instant.now(),
                modelVersion = 1,
                configuration = gson.toJson(
                    OrientationV1(
                        cleanUp = CleanUpStrategyV1(
                            interval = configuration.cleanUpStrategy.interval,
                            timeUnit = configuration.cleanUpStrategy.timeUnit.name
                        ),
                        persistSensorData = configuration.persistSensorValuesEnabled(),
                    )
                )
            )
        )
    }

    /**
     * Gson uses these property names as the JSON keys. Renaming one leaves existing rows with keys
     * that no longer match.
     */
    data class OrientationV1(
        val cleanUp: CleanUpStrategyV1,
        val persistSensorData: Boolean
    )
}
