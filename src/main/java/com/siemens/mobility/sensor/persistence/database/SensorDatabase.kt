/*
 * Declares the Room database over eleven entity tables, registers Converters for their column
 * types and exposes eleven DAO accessors. Callers share a single instance through getDatabase,
 * which builds it on first use. The build registers migrations chained from schema version 24 up
 * to the declared version 36, so an older stored database is upgraded step by step when it is
 * opened.
 */
package com.siemens.mobility.sensor.persistence.database

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.siemens.mobility.common.persistence.entity.Log
import com.siemens.mobility.sensor.persistence.dao.logging.SensorLogDao
import com.siemens.mobility.sensor.persistence.dao.sensors.AccelerationDao
import com.siemens.mobility.sensor.persistence.dao.sensors.ActivityDao
import com.siemens.mobility.sensor.persistence.dao.sensors.BeaconDao
import com.siemens.mobility.sensor.persistence.dao.sensors.IBeaconDao
import com.siemens.mobility.sensor.persistence.dao.sensors.LocationDao
import com.siemens.mobility.sensor.persistence.dao.sensors.OrientationDao
import com.siemens.mobility.sensor.persistence.dao.sensors.SensorConfigurationDao
import com.siemens.mobility.sensor.persistence.dao.sensors.StepDao
import com.siemens.mobility.sensor.persistence.dao.sensors.StepLegDao
import com.siemens.mobility.sensor.persistence.dao.sensors.StepSequenceDao
import com.siemens.mobility.sensor.persistence.entity.config.SensorConfiguration
import com.siemens.mobility.sensor.persistence.entity.sensors.Acceleration
import com.siemens.mobility.sensor.persistence.entity.sensors.Activity
import com.siemens.mobility.sensor.persistence.entity.sensors.Beacon
import com.siemens.mobility.sensor.persistence.entity.sensors.IBeacon
import com.siemens.mobility.sensor.persistence.entity.sensors.Location
import com.siemens.mobility.sensor.persistence.entity.sensors.Orientation
import com.siemens.mobility.sensor.persistence.entity.sensors.pedometer.Step
import com.siemens.mobility.sensor.persistence.entity.sensors.pedometer.StepLeg
import com.siemens.mobility.sensor.persistence.entity.sensors.pedometer.StepSequence

/**
 * Database definition including all tables (entities) as well as migration steps.
 */
@Database(
    entities = [Location::class, Activity::class, Beacon::class, IBeacon::class, Step::class, StepSequence::class, StepLeg::class, Orientation::class, Acceleration::class,
        SensorConfiguration::class, Log::class],
    exportSchema = false,
    version = 36
)
/**
 * Applies Converters to every entity and DAO of this database, so Instant and enum columns map
 * without per-entity annotations.
 */
@TypeConverters(Converters::class)
abstract class SensorDatabase : RoomDatabase() {

    // DAOs to access the tables
    abstract fun locationDao(): LocationDao
    abstract fun activityDao(): ActivityDao
    abstract fun beaconDao(): BeaconDao
    abstract fun iBeaconDao(): IBeaconDao
    abstract fun stepDao(): StepDao
    abstract fun stepSequenceDao(): StepSequenceDao
    abstract fun stepLegDao(): StepLegDao
    abstract fun orientationDao(): OrientationDao
    abstract fun accelerationDao(): AccelerationDao
    abstract fun sensorConfigurationDao(): SensorConfigurationDao
    abstract fun sensorLogDao(): SensorLogDao

    companion object {
        @Volatile
        private var INSTANCE: SensorDatabase? = null
        /**
         * File name Room opens; changing it would open a new, empty database instead of the
         * existing one.
         */
        const val DB_NAME = "sensor_db"

        /**
         * Gets the singleton instance of the SensorDatabase.
         *
         * @param context Context used to obtain the application context.
         *
         * @return The singleton database instance.
         */
        fun getDatabase(context: Context): SensorDatabase = INSTANCE ?: synchronized(this) {
            // Second check inside the lock: a thread that waited while another built the database
            // returns that instance instead of building a second one.
            INSTANCE?.let { return@synchronized it }
            // applicationContext keeps the singleton from holding a short-lived context.
            // Migrations run in sequence from the stored version; for example, a version 27
            // database passes through 27_28 and each later step up to 35_36.
            val instance = Room.databaseBuilder(context.applicationContext, SensorDatabase::class.java, DB_NAME)
                .addMigrations(
                    MIGRATION_24_25,
                    MIGRATION_25_27,
                    MIGRATION_27_28,
                    MIGRATION_28_29,
                    MIGRATION_29_30,
                    MIGRATION_30_31,
                    MIGRATION_31_32,
                    MIGRATION_32_33,
                    MIGRATION_33_34,
                    MIGRATION_34_35,
                    MIGRATION_35_36
                )
                .build()
            // Assigned only after build() returns, so other threads never see a partly configured
            // instance.
            INSTANCE = instance
            instance
        }
    }
}
