package com.siemens.mobility.sensor.persistence.repository.sensors.activity

import androidx.annotation.Keep
import com.siemens.mobility.sensor.maintenance.CleanUpStrategyConfiguration
import com.siemens.mobility.sensor.persistence.dao.sensors.SensorConfigurationDao
import com.siemens.mobility.sensor.persistence.entity.config.SensorConfiguration
import com.siemens.mobility.sensor.persistence.entity.config.SensorConfiguration.SensorComponent
import com.siemens.mobility.sensor.persistence.repository.config.SensorConfigurationRepository
import com.siemens.mobility.sensor.sensors.activity.manager.ActivityRecognitionManagerConfiguration
import com.google.gson.Gson
import timber.log.Timber
import java.time.Instant

class ActivitySensorConfigurationRepository(
    sensorConfigurationDao: SensorConfigurationDao,
    private val gson: Gson
) : SensorConfigurationRepository<ActivityRecognitionManagerConfiguration>(sensorConfigurationDao) {

    override val sensorComponent: SensorComponent
        get() = SensorComponent.ACTIVITY

    override suspend fun persist(configuration: ActivityRecognitionManagerConfiguration) {
        persist(
            SensorConfiguration(
                component = sensorComponent.toDatabaseValue(),
                updatedAt = Instant.now(),
                modelVersion = 1,
                configuration = gson.toJson(
                    ActivityV1(
                        sensor = ActivitySensorConfigurationV1(
                            activityRecognitionIntervalInMillis = configuration.activityRecognitionIntervalInMillis
                        ),
                        cleanUp = SensorConfigurationRepository.CleanUpStrategyV1(
                            interval = configuration.cleanUpStrategy.interval,
                            timeUnit = configuration.cleanUpStrategy.timeUnit.name
                        ),
                        persistSensorData = configuration.persistSensorValuesEnabled()
                    )
                )
            )
        )
    }

    override suspend fun getConfiguration(): ActivityRecognitionManagerConfiguration {
        val configurationEntity = getConfiguration(sensorComponent)

        // Only model version 1 is understood; anything else falls back to defaults
        if (configurationEntity == null || configurationEntity.modelVersion != 1) {
            Timber.w("Unknown or not yet set configuration: $configurationEntity! Providing default values.")

            return ActivityRecognitionManagerConfiguration.High()
        }

        val jsonObject = gson.fromJson(configurationEntity.configuration, ActivityV1::class.java)
        return object : ActivityRecognitionManagerConfiguration {
            override fun getActivityRecognitionIntervalInMillis(): Long =
                jsonObject.sensor.activityRecognitionIntervalInMillis

            override val cleanUpStrategy: CleanUpStrategyConfiguration
                get() = mapCleanUpStrategy(jsonObject.cleanUp)

            override fun persistSensorValuesEnabled(): Boolean = jsonObject.persistSensorData
        }
    }

    @Keep
    data class ActivityV1(
        val sensor: ActivitySensorConfigurationV1,
        val cleanUp: SensorConfigurationRepository.CleanUpStrategyV1,
        val persistSensorData: Boolean
    )

    @Keep
    data class ActivitySensorConfigurationV1(
        val activityRecognitionIntervalInMillis: Long
    )
}
