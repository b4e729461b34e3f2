/*
 * Base for per-sensor configuration stores, where each subclass names its sensor component and
 * converts its own configuration type to and from the generic SensorConfiguration row kept by the
 * DAO. The component also picks the clean-up strategy component that a parsed version-one clean-up
 * setting is tagged with.
 */
package com.siemens.mobility.sensor.persistence.repository.config

import androidx.annotation.Keep
import com.siemens.mobility.sensor.maintenance.CleanUpStrategyComponent
import com.siemens.mobility.sensor.maintenance.CleanUpStrategyConfiguration
import com.siemens.mobility.sensor.persistence.dao.sensors.SensorConfigurationDao
import com.siemens.mobility.sensor.persistence.entity.config.SensorConfiguration
import com.siemens.mobility.sensor.sensors.ManagerConfiguration
import java.util.concurrent.TimeUnit

@Keep
abstract class SensorConfigurationRepository<SENSOR_CONFIGURATION : ManagerConfiguration>(private val sensorConfigurationDao: SensorConfigurationDao) {

    abstract val sensorComponent: SensorConfiguration.SensorComponent

    private val cleanUpStrategyComponent: CleanUpStrategyComponent
        get() {
            // This when has no else branch, so adding a sensor component will not compile until a
            // matching clean-up component is mapped here.
            return when (sensorComponent) {
                SensorConfiguration.SensorComponent.ACTIVITY -> CleanUpStrategyComponent.ACTIVITY
                SensorConfiguration.SensorComponent.BLE -> CleanUpStrategyComponent.BLE
                SensorConfiguration.SensorComponent.LOCATION -> CleanUpStrategyComponent.LOCATION
                SensorConfiguration.SensorComponent.PEDOMETER -> CleanUpStrategyComponent.PEDOMETER
                SensorConfiguration.SensorComponent.ORIENTATION -> CleanUpStrategyComponent.ORIENTATION
                SensorConfiguration.SensorComponent.ACCELEROMETER -> CleanUpStrategyComponent.ACCELEROMETER
            }
        }

    /**
     * Looks the row up by the component's database value and returns null when none has been
     * stored.
     */
    protected suspend fun getConfiguration(component: SensorConfiguration.SensorComponent): SensorConfiguration? {
        return sensorConfigurationDao.getConfiguration(component.toDatabaseValue())
    }

    protected suspend fun persist(configuration: SensorConfiguration) {
        sensorConfigurationDao.insert(configuration)
    }

    abstract suspend fun persist(configuration: SENSOR_CONFIGURATION)
    abstract suspend fun getConfiguration(): SENSOR_CONFIGURATION

    @Keep
    data class CleanUpStrategyV1(val interval: Long, val timeUnit: String)

    /**
     * TimeUnit.valueOf throws IllegalArgumentException unless timeUnit is an exact constant name,
     * e.g. "MINUTES" maps but "minutes" fails.
     */
    fun mapCleanUpStrategy(jsonV1: CleanUpStrategyV1): CleanUpStrategyConfiguration {
        return CleanUpStrategyConfiguration(cleanUpStrategyComponent, jsonV1.interval, TimeUnit.valueOf(jsonV1.timeUnit))
    }
}
