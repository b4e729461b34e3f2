/*
 * Saves and restores the location sensor settings as JSON stored in a SensorConfiguration row for
 * the LOCATION component. getConfiguration reads that row. A missing row, or a modelVersion other
 * than 1, gives the default configuration. Otherwise Gson parses the JSON into LocationV1, and an
 * anonymous LocationManagerConfiguration reads from the parsed object. persist does the reverse:
 * it writes modelVersion 1 and the current time. Both directions use the V1 classes, so their
 * shape is the stored format.
 */
package com.siemens.mobility.sensor.persistence.repository.sensors.location

import androidx.annotation.Keep
import com.google.android.gms.location.LocationRequest
import com.siemens.mobility.sensor.persistence.dao.sensors.SensorConfigurationDao
import com.siemens.mobility.sensor.persistence.entity.config.SensorConfiguration
import com.siemens.mobility.sensor.persistence.repository.config.SensorConfigurationRepository
import com.siemens.mobility.sensor.sensors.location.manager.LocationManagerConfiguration
import com.google.gson.Gson
import timber.log.Timber
import java.time.Instant

class LocationSensorConfigurationRepository constructor(
    sensorConfigurationDao: SensorConfigurationDao,
    private val gson: Gson
) : SensorConfigurationRepository<LocationManagerConfiguration>(sensorConfigurationDao) {

    override val sensorComponent = SensorConfiguration.SensorComponent.LOCATION

    override suspend fun getConfiguration(): LocationManagerConfiguration {
        val configuration: SensorConfiguration? = getConfiguration(sensorComponent)
        // Only version 1 is parsed; any other version falls back to defaults rather than risk
        // misreading JSON.
        if (configuration == null || configuration.modelVersion != 1) {
            Timber.w("Unknown or not yet set configuration: $configuration! Providing default values.")
            return LocationManagerConfiguration.Default()
        }
        // The JSON is parsed once here, and the returned object reads from this captured instance.
        val jsonObject: LocationV1 = gson.fromJson(configuration.configuration, LocationV1::class.java)

        return object : LocationManagerConfiguration {
            override val cleanUpStrategy
                get() = mapCleanUpStrategy(jsonObject.cleanUp)
            // The getter builds a new LocationRequest on each access, so changes made to a
            // returned request are not kept.
            override val locationRequestConfiguration: LocationRequest
                get() {
                    val locationRequest = LocationRequest.create()
                    locationRequest.setPriority(jsonObject.sensor.priority)
                    locationRequest.setInterval(jsonObject.sensor.interval)
                    locationRequest.setFastestInterval(jsonObject.sensor.fastestInterval)
                    return locationRequest
                }
        override fun persistSensorValuesEnabled(): Boolean {
            return jsonObject.persistSensorData
        }
        }
    }

    /**
     * Reads locationRequestConfiguration three times; with the object from getConfiguration, each
     * read builds a new request from the same values.
     */
    override suspend fun persist(configuration: LocationManagerConfiguration) {
        persist(
            SensorConfiguration(
                component = sensorComponent.toDatabaseValue(),
                updatedAt = Instant.now(),
                modelVersion = 1,
                configuration = gson.toJson(
                    LocationV1(
                        sensor = LocationSensorConfigurationV1(
                            priority = configuration.locationRequestConfiguration.priority,
                            interval = configuration.locationRequestConfiguration.interval,
                            fastestInterval = configuration.locationRequestConfiguration.fastestInterval,
                        ),
                        cleanUp = CleanUpStrategyV1(
                            interval = configuration.cleanUpStrategy.interval,
                            timeUnit = configuration.cleanUpStrategy.timeUnit.name
                        ),
                        persistSensorData = configuration.persistSensorValuesEnabled()
                    )
                )
            )
        )
    }

    @Keep
    data class LocationV1(
        val sensor: LocationSensorConfigurationV1,
        val cleanUp: CleanUpStrategyV1,
        val persistSensorData: Boolean
    )

    /**
     * Holds the three LocationRequest values that persist copies and getConfiguration applies
     * again.
     */
    @Keep
    data class LocationSensorConfigurationV1(
        val priority: Int,
        val interval: Long,
        val fastestInterval: Long
    )


}
