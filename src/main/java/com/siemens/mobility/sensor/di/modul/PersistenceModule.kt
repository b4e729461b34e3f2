/*
 * Builds the persistence objects from a single SensorDatabase. The database comes first, each DAO
 * is read from it, and each data repository wraps one DAO. The six configuration repositories all
 * share SensorConfigurationDao and a Gson, and each is returned as a SensorConfigurationRepository
 * typed by its manager configuration. The class has no fields, so the database and DAOs are shared
 * only if the caller passes the same object into each method.
 */
package com.siemens.mobility.sensor.di.modul

import android.content.Context

import com.siemens.mobility.sensor.persistence.dao.logging.SensorLogDao
import com.siemens.mobility.sensor.persistence.dao.sensors.AccelerationDao
import com.siemens.mobility.sensor.persistence.dao.sensors.ActivityDao
import com.siemens.mobility.sensor.persistence.dao.sensors.BeaconDao
import com.siemens.mobility.sensor.persistence.dao.sensors.LocationDao
import com.siemens.mobility.sensor.persistence.dao.sensors.OrientationDao
import com.siemens.mobility.sensor.persistence.dao.sensors.SensorConfigurationDao
import com.siemens.mobility.sensor.persistence.dao.sensors.StepDao
import com.siemens.mobility.sensor.persistence.dao.sensors.StepLegDao
import com.siemens.mobility.sensor.persistence.dao.sensors.StepSequenceDao
import com.siemens.mobility.sensor.persistence.database.SensorDatabase
import com.siemens.mobility.sensor.persistence.repository.config.SensorConfigurationRepository
import com.siemens.mobility.sensor.persistence.repository.logging.SensorLogRepository
import com.siemens.mobility.sensor.persistence.repository.sensors.acceleration.AccelerationRepository
import com.siemens.mobility.sensor.persistence.repository.sensors.acceleration.AccelerometerSensorConfigurationRepository
import com.siemens.mobility.sensor.persistence.repository.sensors.activity.ActivityRepository
import com.siemens.mobility.sensor.persistence.repository.sensors.activity.ActivitySensorConfigurationRepository
import com.siemens.mobility.sensor.persistence.repository.sensors.ble.BeaconRepository
import com.siemens.mobility.sensor.persistence.repository.sensors.ble.BleSensorConfigurationRepository
import com.siemens.mobility.sensor.persistence.repository.sensors.location.LocationRepository
import com.siemens.mobility.sensor.persistence.repository.sensors.location.LocationSensorConfigurationRepository
import com.siemens.mobility.sensor.persistence.repository.sensors.orientation.OrientationRepository
import com.siemens.mobility.sensor.persistence.repository.sensors.orientation.OrientationSensorConfigurationRepository
import com.siemens.mobility.sensor.persistence.repository.sensors.pedometer.PedometerSensorConfigurationRepository
import com.siemens.mobility.sensor.persistence.repository.sensors.pedometer.StepLegRepository
import com.siemens.mobility.sensor.persistence.repository.sensors.pedometer.StepRepository
import com.siemens.mobility.sensor.persistence.repository.sensors.pedometer.StepSequenceRepository
import com.siemens.mobility.sensor.sensors.accelerometer.manager.AccelerometerManagerConfiguration
import com.siemens.mobility.sensor.sensors.activity.manager.ActivityRecognitionManagerConfiguration
import com.siemens.mobility.sensor.sensors.ble.manager.BleManagerConfiguration
import com.siemens.mobility.sensor.sensors.location.manager.LocationManagerConfiguration
import com.siemens.mobility.sensor.sensors.orientation.manager.OrientationManagerConfiguration
import com.siemens.mobility.sensor.sensors.pedometer.manager.PedometerManagerConfiguration

import com.google.gson.Gson

/**
 * Modules to provide persistence dependencies.
 * Database, DAOs, Repositories, etc.
 *
 */
class PersistenceModule {

    /**
     * SensorDatabase.getDatabase takes the Context. Every DAO method below takes the database this
     * returns, so it must be obtained first.
     */
    fun provideSensorDatabase(context: Context): SensorDatabase = SensorDatabase.getDatabase(context)

    /**
     * The log DAO and repository serve logging rather than sensor readings.
     */
    fun provideSensorLogDao(sensorDatabase: SensorDatabase): SensorLogDao = sensorDatabase.sensorLogDao()

    /**
     * UtilModule.provideSensorPersistenceLogTree takes this type as its sensorLogRepository.
     */
    fun provideSensorLogRepository(sensorLogDao: SensorLogDao): SensorLogRepository = SensorLogRepository(sensorLogDao)

    /**
     * One configuration DAO backs all six configuration repositories below; each repository
     * receives it alongside a Gson.
     */
    fun provideSensorConfigurationDao(sensorDatabase: SensorDatabase): SensorConfigurationDao = sensorDatabase.sensorConfigurationDao()

    /**
     * Consumers request the generic SensorConfigurationRepository, and the type argument is the
     * only thing that tells the six bindings apart. The Gson passed as gson comes from
     * UtilModule.provideGson.
     */
    fun provideAccelerometerSensorConfigurationRepository(
        sensorConfigurationDao: SensorConfigurationDao,
        gson: Gson
    ): SensorConfigurationRepository<AccelerometerManagerConfiguration> =
        AccelerometerSensorConfigurationRepository(sensorConfigurationDao, gson)

    /**
     * The type argument is ActivityRecognitionManagerConfiguration, while the concrete class is
     * ActivitySensorConfigurationRepository.
     */
    fun provideActivitySensorConfigurationRepository(
        sensorConfigurationDao: SensorConfigurationDao,
        gson: Gson
    ): SensorConfigurationRepository<ActivityRecognitionManagerConfiguration> =
        ActivitySensorConfigurationRepository(sensorConfigurationDao, gson)

    /**
     * Despite the Beacon name, this builds BleSensorConfigurationRepository, typed by
     * BleManagerConfiguration.
     */
    fun provideBeaconSensorConfigurationRepository(
        sensorConfigurationDao: SensorConfigurationDao,
        gson: Gson
    ): SensorConfigurationRepository<BleManagerConfiguration> =
        BleSensorConfigurationRepository(sensorConfigurationDao, gson)

    /**
     * Typed by LocationManagerConfiguration, over the same DAO and Gson as the others.
     */
    fun provideLocationSensorConfigurationRepository(
        sensorConfigurationDao: SensorConfigurationDao,
        gson: Gson
    ): SensorConfigurationRepository<LocationManagerConfiguration> =
        LocationSensorConfigurationRepository(sensorConfigurationDao, gson)

    /**
     * Typed by OrientationManagerConfiguration, over the same DAO and Gson as the others.
     */
    fun provideOrientationSensorConfigurationRepository(
        sensorConfigurationDao: SensorConfigurationDao,
        gson: Gson
    ): SensorConfigurationRepository<OrientationManagerConfiguration> =
        OrientationSensorConfigurationRepository(sensorConfigurationDao, gson)

    /**
     * This is the binding that PedometerModule.providePedometerManagerFactory takes as
     * sensorConfigurationRepository.
     */
    fun providePedometerSensorConfigurationRepository(
        sensorConfigurationDao: SensorConfigurationDao,
        gson: Gson
    ): SensorConfigurationRepository<PedometerManagerConfiguration> =
        PedometerSensorConfigurationRepository(sensorConfigurationDao, gson)

    /**
     * Data repositories take only their DAO. Unlike the configuration repositories, they receive
     * no Gson.
     */
    fun provideAccelerationDao(sensorDatabase: SensorDatabase): AccelerationDao = sensorDatabase.accelerationDao()

    /**
     * Nothing caches the result, so each call constructs a new AccelerationRepository around the
     * DAO it is given.
     */
    fun provideAccelerationRepository(accelerationDao: AccelerationDao): AccelerationRepository = AccelerationRepository(accelerationDao)

    /**
     * Read from the same SensorDatabase as every other DAO here.
     */
    fun provideActivityDao(sensorDatabase: SensorDatabase): ActivityDao = sensorDatabase.activityDao()

    /**
     * TrackerModule.provideStateShifter takes this type.
     */
    fun provideActivityRepository(activityDao: ActivityDao): ActivityRepository = ActivityRepository(activityDao)

    /**
     * Beacon readings use their own DAO, separate from the BLE configuration repository above.
     */
    fun provideBeaconDao(sensorDatabase: SensorDatabase): BeaconDao = sensorDatabase.beaconDao()

    /**
     * Wraps only BeaconDao; unlike BleSensorConfigurationRepository, it receives no Gson.
     */
    fun provideBeaconRepository(beaconDao: BeaconDao): BeaconRepository = BeaconRepository(beaconDao)

    fun provideLocationDao(sensorDatabase: SensorDatabase): LocationDao = sensorDatabase.locationDao()

    /**
     * Wraps the DAO from provideLocationDao.
     */
    fun provideLocationRepository(locationDao: LocationDao): LocationRepository = LocationRepository(locationDao)

    fun provideOrientationDao(sensorDatabase: SensorDatabase): OrientationDao = sensorDatabase.orientationDao()

    /**
     * Wraps the DAO from provideOrientationDao.
     */
    fun provideOrientationRepository(orientationDao: OrientationDao): OrientationRepository = OrientationRepository(orientationDao)

    /**
     * The pedometer has three DAOs (steps, step sequences and step legs), each with its own
     * repository.
     */
    fun provideStepDao(sensorDatabase: SensorDatabase): StepDao = sensorDatabase.stepDao()

    /**
     * StepRepository, StepSequenceRepository and StepLegRepository are all taken by
     * PedometerModule.providePedometerManagerFactory.
     */
    fun provideStepRepository(stepDao: StepDao): StepRepository = StepRepository(stepDao)

    fun provideStepSequenceDao(sensorDatabase: SensorDatabase): StepSequenceDao = sensorDatabase.stepSequenceDao()

    /**
     * Wraps the DAO from provideStepSequenceDao.
     */
    fun provideStepSequenceRepository(stepSequenceDao: StepSequenceDao): StepSequenceRepository = StepSequenceRepository(stepSequenceDao)

    fun provideStepLegDao(sensorDatabase: SensorDatabase): StepLegDao = sensorDatabase.stepLegDao()

    /**
     * Wraps the DAO from provideStepLegDao.
     */
    fun provideStepLegRepository(stepLegDao: StepLegDao): StepLegRepository = StepLegRepository(stepLegDao)

}
