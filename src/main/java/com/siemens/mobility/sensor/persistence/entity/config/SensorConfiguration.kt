/*
 * Room table row that stores one configuration string per component, keyed by the component name,
 * together with its update time and model version. The nested enum converts component constants to
 * and from their name strings.
 */
package com.siemens.mobility.sensor.persistence.entity.config

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import java.time.Instant

@Keep
@Entity(tableName = "sensor_configurations")
data class SensorConfiguration(
    @PrimaryKey
    @ColumnInfo(name = "component")
    val component: String,
    @ColumnInfo(name = "updated_at")
    val updatedAt: Instant,
    @ColumnInfo(name = "model_version")
    val modelVersion: Int,
    @ColumnInfo(name = "configuration")
    val configuration: String
) {
    enum class SensorComponent {
        ACTIVITY, BLE, LOCATION, PEDOMETER, ORIENTATION, ACCELEROMETER;

        /**
         * Finds the constant whose name matches value exactly, including case. A string that
         * matches no constant throws IllegalArgumentException.
         */
        fun fromDatabaseValue(value: String): SensorComponent = SensorComponent.valueOf(value)

        fun toDatabaseValue(): String = this.name
    }
}
