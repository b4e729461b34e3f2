package com.siemens.mobility.sensor.persistence.dao.sensors

import androidx.room.Dao
import androidx.room.Query
import com.siemens.mobility.sensor.persistence.dao.BaseDao
import com.siemens.mobility.sensor.persistence.entity.config.SensorConfiguration

/**
 * Dao Interface for the stored manager configurations in table "sensor_configurations", one row per component
 */
@Dao
interface SensorConfigurationDao : BaseDao<SensorConfiguration> {

    @Query("SELECT * FROM sensor_configurations WHERE component = :component")
    suspend fun getConfiguration(component: String): SensorConfiguration?
}
