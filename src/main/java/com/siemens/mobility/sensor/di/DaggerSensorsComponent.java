/*
 * Wires the sensor layer's object graph. A Builder collects module instances and a
 * CommonComponent, the constructor passes them to initialize, and initialize creates one Provider
 * per dependency; the public accessors and inject methods then read from those providers. Almost
 * every provider is wrapped by Dagger's DoubleCheck, so its object is built on the first get() and
 * the same instance is returned for the life of this component. Providers are chained: the
 * database feeds the DAOs, the DAOs feed the repositories, and repositories, event buses, update
 * services and WorkManager feed the per-sensor manager factories and the tracker. Logger, network
 * clock, Rx schedulers and shared preferences are not built here; they are fetched from the
 * CommonComponent through four small adapter providers.
 */
package com.siemens.mobility.sensor.di;

import android.content.Context;
import android.hardware.SensorManager;

import androidx.work.WorkManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.siemens.mobility.common.di.CommonComponent;
import com.siemens.mobility.common.eventbus.EventBus;
import com.siemens.mobility.common.logging.Logger;
import com.siemens.mobility.common.preferences.AdvancedSharedPreferences;
import com.siemens.mobility.common.rx.RxSchedulers;
import com.siemens.mobility.common.time.DeviceClock_Factory;
import com.siemens.mobility.common.time.NetworkClock;
import com.siemens.mobility.sensor.di.modul.AccelerometerModule;
import com.siemens.mobility.sensor.di.modul.AccelerometerModule_ProvideAccelerometerManagerFactoryFactory;
import com.siemens.mobility.sensor.di.modul.AccelerometerModule_ProvideAccelerometerManagerRxFactoryFactory;
import com.siemens.mobility.sensor.di.modul.AccelerometerModule_ProvideAccelerometerUpdateServiceFactory;
import com.siemens.mobility.sensor.di.modul.AccelerometerModule_ProvideSensorEventBusFactory;
import com.siemens.mobility.sensor.di.modul.ActivityModule;
import com.siemens.mobility.sensor.di.modul.ActivityModule_ProvideActivityProcessingServiceFactory;
import com.siemens.mobility.sensor.di.modul.ActivityModule_ProvideActivityRecognitionManagerFactoryFactory;
import com.siemens.mobility.sensor.di.modul.ActivityModule_ProvideActivityRecognitionManagerRxFactoryFactory;
import com.siemens.mobility.sensor.di.modul.ActivityModule_ProvideActivityRecognitionResultEventBusFactory;
import com.siemens.mobility.sensor.di.modul.ActivityModule_ProvideActivityRecognitionUpdateServiceFactory;
import com.siemens.mobility.sensor.di.modul.BluetoothModule;
import com.siemens.mobility.sensor.di.modul.BluetoothModule_ProvideBleManagerFactoryFactory;
import com.siemens.mobility.sensor.di.modul.BluetoothModule_ProvideBleManagerRxFactory;
import com.siemens.mobility.sensor.di.modul.BluetoothModule_ProvideBleScannerFactory;
import com.siemens.mobility.sensor.di.modul.LocationModule;
import com.siemens.mobility.sensor.di.modul.LocationModule_ProvideFusedLocationProviderClientFactory;
import com.siemens.mobility.sensor.di.modul.LocationModule_ProvideLocationEventBusFactory;
import com.siemens.mobility.sensor.di.modul.LocationModule_ProvideLocationManagerFactoryFactory;
import com.siemens.mobility.sensor.di.modul.LocationModule_ProvideLocationManagerRxFactoryFactory;
import com.siemens.mobility.sensor.di.modul.LocationModule_ProvideLocationUpdateServiceFactory;
import com.siemens.mobility.sensor.di.modul.LocationModule_ProvideRequestableLocationFactory;
import com.siemens.mobility.sensor.di.modul.OrientationModule;
import com.siemens.mobility.sensor.di.modul.OrientationModule_ProvideOrientationManagerFactoryFactory;
import com.siemens.mobility.sensor.di.modul.OrientationModule_ProvideOrientationManagerRxFactoryFactory;
import com.siemens.mobility.sensor.di.modul.OrientationModule_ProvideOrientationUpdateServiceFactory;
import com.siemens.mobility.sensor.di.modul.OrientationModule_ProvideSensorEventBusFactory;
import com.siemens.mobility.sensor.di.modul.PedometerModule;
import com.siemens.mobility.sensor.di.modul.PedometerModule_ProvidePedometerManagerFactoryFactory;
import com.siemens.mobility.sensor.di.modul.PedometerModule_ProvidePedometerManagerRxFactoryFactory;
import com.siemens.mobility.sensor.di.modul.PedometerModule_ProvidePedometerUpdateServiceFactory;
import com.siemens.mobility.sensor.di.modul.PedometerModule_ProvideSensorEventBusFactory;
import com.siemens.mobility.sensor.di.modul.PedometerModule_ProvideStepLegEventBusFactory;
import com.siemens.mobility.sensor.di.modul.PedometerModule_ProvideStepSequenceEventBusFactory;
import com.siemens.mobility.sensor.di.modul.PersistenceModule;
import com.siemens.mobility.sensor.di.modul.PersistenceModule_ProvideAccelerationDaoFactory;
import com.siemens.mobility.sensor.di.modul.PersistenceModule_ProvideAccelerationRepositoryFactory;
import com.siemens.mobility.sensor.di.modul.PersistenceModule_ProvideAccelerometerSensorConfigurationRepositoryFactory;
import com.siemens.mobility.sensor.di.modul.PersistenceModule_ProvideActivityDaoFactory;
import com.siemens.mobility.sensor.di.modul.PersistenceModule_ProvideActivityRepositoryFactory;
import com.siemens.mobility.sensor.di.modul.PersistenceModule_ProvideActivitySensorConfigurationRepositoryFactory;
import com.siemens.mobility.sensor.di.modul.PersistenceModule_ProvideBeaconDaoFactory;
import com.siemens.mobility.sensor.di.modul.PersistenceModule_ProvideBeaconRepositoryFactory;
import com.siemens.mobility.sensor.di.modul.PersistenceModule_ProvideBeaconSensorConfigurationRepositoryFactory;
import com.siemens.mobility.sensor.di.modul.PersistenceModule_ProvideLocationDaoFactory;
import com.siemens.mobility.sensor.di.modul.PersistenceModule_ProvideLocationRepositoryFactory;
import com.siemens.mobility.sensor.di.modul.PersistenceModule_ProvideLocationSensorConfigurationRepositoryFactory;
import com.siemens.mobility.sensor.di.modul.PersistenceModule_ProvideOrientationDaoFactory;
import com.siemens.mobility.sensor.di.modul.PersistenceModule_ProvideOrientationRepositoryFactory;
import com.siemens.mobility.sensor.di.modul.PersistenceModule_ProvideOrientationSensorConfigurationRepositoryFactory;
import com.siemens.mobility.sensor.di.modul.PersistenceModule_ProvidePedometerSensorConfigurationRepositoryFactory;
import com.siemens.mobility.sensor.di.modul.PersistenceModule_ProvideSensorConfigurationDaoFactory;
import com.siemens.mobility.sensor.di.modul.PersistenceModule_ProvideSensorDatabaseFactory;
import com.siemens.mobility.sensor.di.modul.PersistenceModule_ProvideSensorLogDaoFactory;
import com.siemens.mobility.sensor.di.modul.PersistenceModule_ProvideSensorLogRepositoryFactory;
import com.siemens.mobility.sensor.di.modul.PersistenceModule_ProvideStepDaoFactory;
import com.siemens.mobility.sensor.di.modul.PersistenceModule_ProvideStepLegDaoFactory;
import com.siemens.mobility.sensor.di.modul.PersistenceModule_ProvideStepLegRepositoryFactory;
import com.siemens.mobility.sensor.di.modul.PersistenceModule_ProvideStepRepositoryFactory;
import com.siemens.mobility.sensor.di.modul.PersistenceModule_ProvideStepSequenceDaoFactory;
import com.siemens.mobility.sensor.di.modul.PersistenceModule_ProvideStepSequenceRepositoryFactory;
import com.siemens.mobility.sensor.di.modul.SensorsModule;
import com.siemens.mobility.sensor.di.modul.SensorsModule_ProvideContextFactory;
import com.siemens.mobility.sensor.di.modul.SensorsModule_ProvideSensorManagerFactory;
import com.siemens.mobility.sensor.di.modul.TrackerModule;
import com.siemens.mobility.sensor.di.modul.TrackerModule_ProvideAdaptiveTrackerFactory;
import com.siemens.mobility.sensor.di.modul.TrackerModule_ProvideAdaptiveTrackerStateFactoryFactory;
import com.siemens.mobility.sensor.di.modul.TrackerModule_ProvideAreaMonitorFactory;
import com.siemens.mobility.sensor.di.modul.TrackerModule_ProvideRegionMonitorFactory;
import com.siemens.mobility.sensor.di.modul.TrackerModule_ProvideStateShifterFactory;
import com.siemens.mobility.sensor.di.modul.UtilModule;
import com.siemens.mobility.sensor.di.modul.UtilModule_ProvideGsonFactory;
import com.siemens.mobility.sensor.di.modul.UtilModule_ProvideSensorPersistenceLogTreeFactory;
import com.siemens.mobility.sensor.di.modul.UtilModule_ProvideWorkManagerFactory;
import com.siemens.mobility.sensor.logging.SensorLogPersistenceDebugTree;
import com.siemens.mobility.sensor.maintenance.DatabaseCleanUpWorker;
import com.siemens.mobility.sensor.maintenance.DatabaseCleanUpWorker_MembersInjector;
import com.siemens.mobility.sensor.persistence.dao.logging.SensorLogDao;
import com.siemens.mobility.sensor.persistence.dao.sensors.AccelerationDao;
import com.siemens.mobility.sensor.persistence.dao.sensors.ActivityDao;
import com.siemens.mobility.sensor.persistence.dao.sensors.BeaconDao;
import com.siemens.mobility.sensor.persistence.dao.sensors.LocationDao;
import com.siemens.mobility.sensor.persistence.dao.sensors.OrientationDao;
import com.siemens.mobility.sensor.persistence.dao.sensors.SensorConfigurationDao;
import com.siemens.mobility.sensor.persistence.dao.sensors.StepDao;
import com.siemens.mobility.sensor.persistence.dao.sensors.StepLegDao;
import com.siemens.mobility.sensor.persistence.dao.sensors.StepSequenceDao;
import com.siemens.mobility.sensor.persistence.database.SensorDatabase;
import com.siemens.mobility.sensor.persistence.entity.sensors.Acceleration;
import com.siemens.mobility.sensor.persistence.entity.sensors.Activity;
import com.siemens.mobility.sensor.persistence.entity.sensors.Location;
import com.siemens.mobility.sensor.persistence.entity.sensors.Orientation;
import com.siemens.mobility.sensor.persistence.entity.sensors.pedometer.Step;
import com.siemens.mobility.sensor.persistence.entity.sensors.pedometer.StepLeg;
import com.siemens.mobility.sensor.persistence.entity.sensors.pedometer.StepSequence;
import com.siemens.mobility.sensor.persistence.repository.config.SensorConfigurationRepository;
import com.siemens.mobility.sensor.persistence.repository.logging.SensorLogRepository;
import com.siemens.mobility.sensor.persistence.repository.sensors.acceleration.AccelerationRepository;
import com.siemens.mobility.sensor.persistence.repository.sensors.activity.ActivityRepository;
import com.siemens.mobility.sensor.persistence.repository.sensors.ble.BeaconRepository;
import com.siemens.mobility.sensor.persistence.repository.sensors.location.LocationRepository;
import com.siemens.mobility.sensor.persistence.repository.sensors.orientation.OrientationRepository;
import com.siemens.mobility.sensor.persistence.repository.sensors.pedometer.StepLegRepository;
import com.siemens.mobility.sensor.persistence.repository.sensors.pedometer.StepRepository;
import com.siemens.mobility.sensor.persistence.repository.sensors.pedometer.StepSequenceRepository;
import com.siemens.mobility.sensor.sensors.accelerometer.AccelerometerUpdateService;
import com.siemens.mobility.sensor.sensors.accelerometer.manager.AccelerometerManagerConfiguration;
import com.siemens.mobility.sensor.sensors.accelerometer.manager.rx.AccelerometerManagerRxFactory;
import com.siemens.mobility.sensor.sensors.accelerometer.manager.standard.AccelerometerManagerFactory;
import com.siemens.mobility.sensor.sensors.activity.ActivityProcessingService;
import com.siemens.mobility.sensor.sensors.activity.ActivityRecognitionUpdateService;
import com.siemens.mobility.sensor.sensors.activity.ActivityRecognitionUpdatesBroadcastReceiver;
import com.siemens.mobility.sensor.sensors.activity.ActivityRecognitionUpdatesBroadcastReceiver_MembersInjector;
import com.siemens.mobility.sensor.sensors.activity.manager.ActivityRecognitionManagerConfiguration;
import com.siemens.mobility.sensor.sensors.activity.manager.rx.ActivityRecognitionManagerRxFactory;
import com.siemens.mobility.sensor.sensors.activity.manager.standard.ActivityRecognitionManagerFactory;
import com.siemens.mobility.sensor.sensors.ble.BleScanner;
import com.siemens.mobility.sensor.sensors.ble.manager.BleManagerConfiguration;
import com.siemens.mobility.sensor.sensors.ble.manager.rx.BleManagerRx;
import com.siemens.mobility.sensor.sensors.ble.manager.standard.BleManagerFactory;
import com.siemens.mobility.sensor.sensors.location.LocationUpdateService;
import com.siemens.mobility.sensor.sensors.location.LocationUpdatesBroadcastReceiver;
import com.siemens.mobility.sensor.sensors.location.LocationUpdatesBroadcastReceiver_MembersInjector;
import com.siemens.mobility.sensor.sensors.location.RequestableLocation;
import com.siemens.mobility.sensor.sensors.location.manager.LocationManagerConfiguration;
import com.siemens.mobility.sensor.sensors.location.manager.rx.LocationManagerRxFactory;
import com.siemens.mobility.sensor.sensors.location.manager.standard.LocationManagerFactory;
import com.siemens.mobility.sensor.sensors.orientation.OrientationUpdateService;
import com.siemens.mobility.sensor.sensors.orientation.manager.OrientationManagerConfiguration;
import com.siemens.mobility.sensor.sensors.orientation.manager.rx.OrientationManagerRxFactory;
import com.siemens.mobility.sensor.sensors.orientation.manager.standard.OrientationManagerFactory;
import com.siemens.mobility.sensor.sensors.pedometer.PedometerUpdateService;
import com.siemens.mobility.sensor.sensors.pedometer.manager.PedometerManagerConfiguration;
import com.siemens.mobility.sensor.sensors.pedometer.manager.rx.PedometerManagerRxFactory;
import com.siemens.mobility.sensor.sensors.pedometer.manager.standard.PedometerManagerFactory;
import com.siemens.mobility.sensor.tracker.helper.AreaMonitor;
import com.siemens.mobility.sensor.tracker.helper.RegionMonitor;
import com.siemens.mobility.sensor.tracker.helper.StateShifter;
import com.siemens.mobility.sensor.tracker.manager.AdaptiveTrackerManager;
import com.siemens.mobility.sensor.tracker.statemachine.factory.AdaptiveTrackerStateFactory;

import com.google.gson.Gson;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;

/**
 * Implements SensorsComponent by holding one provider per binding. Each accessor is a get() on the
 * matching field, so whether two callers share an instance depends only on whether that field's
 * provider is memoized.
 */
public final class DaggerSensorsComponent implements SensorsComponent {
  /**
   * Kept so provideCommonComponent can return the exact object given to the builder. The four
   * adapter providers hold their own reference to the same object.
   */
  private final CommonComponent commonComponent;

  private final DaggerSensorsComponent sensorsComponent = this;

  /**
   * Memoized context read by the database, sensor manager, fused location client, location and
   * activity update services, WorkManager and both BLE bindings, so all of them receive one shared
   * context object.
   */
  private Provider<Context> provideContextProvider;

  /**
   * One SensorDatabase per component. Every DAO provider below reads this field, so all
   * repositories resolved from this component work against the same database instance.
   */
  private Provider<SensorDatabase> provideSensorDatabaseProvider;

  /**
   * The DAO and repository fields from acceleration through step sequences follow one pattern: the
   * DAO provider reads the shared database provider, and the repository provider reads its own DAO
   * provider.
   */
  private Provider<AccelerationDao> provideAccelerationDaoProvider;

  private Provider<AccelerationRepository> provideAccelerationRepositoryProvider;

  private Provider<ActivityDao> provideActivityDaoProvider;

  private Provider<ActivityRepository> provideActivityRepositoryProvider;

  private Provider<BeaconDao> provideBeaconDaoProvider;

  private Provider<BeaconRepository> provideBeaconRepositoryProvider;

  private Provider<LocationDao> provideLocationDaoProvider;

  private Provider<LocationRepository> provideLocationRepositoryProvider;

  private Provider<OrientationDao> provideOrientationDaoProvider;

  private Provider<OrientationRepository> provideOrientationRepositoryProvider;

  private Provider<StepDao> provideStepDaoProvider;

  private Provider<StepRepository> provideStepRepositoryProvider;

  private Provider<StepLegDao> provideStepLegDaoProvider;

  private Provider<StepLegRepository> provideStepLegRepositoryProvider;

  private Provider<StepSequenceDao> provideStepSequenceDaoProvider;

  private Provider<StepSequenceRepository> provideStepSequenceRepositoryProvider;

  /**
   * The only provider in this component that initialize does not wrap in DoubleCheck. See its
   * assignment for how it is actually reached.
   */
  private Provider<SensorLogDao> provideSensorLogDaoProvider;

  private Provider<SensorLogRepository> provideSensorLogRepositoryProvider;

  /**
   * Filled with a LoggerProvider, which asks the CommonComponent on every get() instead of
   * caching. The network clock, Rx schedulers and shared preferences fields below are filled the
   * same way.
   */
  private Provider<Logger> provideLoggerProvider;

  private Provider<NetworkClock> provideNetworkClockProvider;

  /**
   * Read only by the BLE manager factory provider. It is built from the context, both clocks and
   * the logger.
   */
  private Provider<BleScanner> provideBleScannerProvider;

  private Provider<RxSchedulers> provideRxSchedulersProvider;

  /**
   * The SensorConfigurationRepository fields for beacon, location, activity, pedometer,
   * orientation and accelerometer are all built from the one configuration DAO plus Gson. They
   * differ only by the manager configuration type they are parameterised with.
   */
  private Provider<SensorConfigurationRepository<BleManagerConfiguration>>
      provideBeaconSensorConfigurationRepositoryProvider;

  private Provider<BleManagerFactory> provideBleManagerFactoryProvider;

  /**
   * Built from the same four inputs as the BLE scanner, but through its own factory, so it is a
   * separate memoized object from the scanner.
   */
  private Provider<BleManagerRx> provideBleManagerRxProvider;

  /**
   * Shared by the pedometer, orientation and accelerometer update services, so all three register
   * with one SensorManager instance.
   */
  private Provider<SensorManager> provideSensorManagerProvider;

  /**
   * Read both by the location manager factory and by the LocationUpdatesBroadcastReceiver
   * injection. Because it is memoized, both end up holding the same bus instance.
   */
  private Provider<EventBus<Location>> provideLocationEventBusProvider;

  private Provider<FusedLocationProviderClient> provideFusedLocationProviderClientProvider;

  private Provider<LocationUpdateService> provideLocationUpdateServiceProvider;

  private Provider<SensorConfigurationDao> provideSensorConfigurationDaoProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<SensorConfigurationRepository<LocationManagerConfiguration>>
      provideLocationSensorConfigurationRepositoryProvider;

  private Provider<WorkManager> provideWorkManagerProvider;

  /**
   * Derived from the location manager factory. It is the location input for the area monitor,
   * region monitor and tracker state factory.
   */
  private Provider<RequestableLocation> provideRequestableLocationProvider;

  private Provider<LocationManagerFactory> provideLocationManagerFactoryProvider;

  private Provider<AdvancedSharedPreferences> provideAdvancedSharedPreferencesProvider;

  /**
   * AreaMonitor, AdaptiveTrackerStateFactory, StateShifter and RegionMonitor are built only to be
   * handed to the adaptive tracker manager provider, besides the AreaMonitor accessor.
   */
  private Provider<AreaMonitor> provideAreaMonitorProvider;

  /**
   * Like the location bus, this activity bus is shared between the activity manager factory and
   * ActivityRecognitionUpdatesBroadcastReceiver through memoization.
   */
  private Provider<EventBus<Activity>> provideActivityRecognitionResultEventBusProvider;

  private Provider<ActivityRecognitionUpdateService> provideActivityRecognitionUpdateServiceProvider;

  private Provider<SensorConfigurationRepository<ActivityRecognitionManagerConfiguration>>
      provideActivitySensorConfigurationRepositoryProvider;

  private Provider<AdaptiveTrackerStateFactory> provideAdaptiveTrackerStateFactoryProvider;

  private Provider<ActivityRecognitionManagerFactory>
      provideActivityRecognitionManagerFactoryProvider;

  private Provider<StateShifter> provideStateShifterProvider;

  private Provider<RegionMonitor> provideRegionMonitorProvider;

  private Provider<AdaptiveTrackerManager> provideAdaptiveTrackerProvider;

  private Provider<LocationManagerRxFactory> provideLocationManagerRxFactoryProvider;

  private Provider<ActivityProcessingService> provideActivityProcessingServiceProvider;

  private Provider<ActivityRecognitionManagerRxFactory>
      provideActivityRecognitionManagerRxFactoryProvider;

  /**
   * The three event-bus fields named after provideSensorEventBus differ only by suffix. The
   * unnumbered one carries Step events, the one ending in 2 carries Orientation, and the one
   * ending in 3 carries Acceleration.
   */
  private Provider<EventBus<Step>> provideSensorEventBusProvider;

  private Provider<PedometerUpdateService> providePedometerUpdateServiceProvider;

  /**
   * Step-sequence and step-leg buses are read only by the pedometer manager factory provider.
   */
  private Provider<EventBus<StepSequence>> provideStepSequenceEventBusProvider;

  private Provider<EventBus<StepLeg>> provideStepLegEventBusProvider;

  private Provider<SensorConfigurationRepository<PedometerManagerConfiguration>>
      providePedometerSensorConfigurationRepositoryProvider;

  private Provider<PedometerManagerFactory> providePedometerManagerFactoryProvider;

  private Provider<PedometerManagerRxFactory> providePedometerManagerRxFactoryProvider;

  private Provider<EventBus<Orientation>> provideSensorEventBusProvider2;

  private Provider<OrientationUpdateService> provideOrientationUpdateServiceProvider;

  private Provider<SensorConfigurationRepository<OrientationManagerConfiguration>>
      provideOrientationSensorConfigurationRepositoryProvider;

  private Provider<OrientationManagerFactory> provideOrientationManagerFactoryProvider;

  private Provider<OrientationManagerRxFactory> provideOrientationManagerRxFactoryProvider;

  private Provider<SensorConfigurationRepository<AccelerometerManagerConfiguration>>
      provideAccelerometerSensorConfigurationRepositoryProvider;

  private Provider<EventBus<Acceleration>> provideSensorEventBusProvider3;

  private Provider<AccelerometerUpdateService> provideAccelerometerUpdateServiceProvider;

  private Provider<AccelerometerManagerFactory> provideAccelerometerManagerFactoryProvider;

  private Provider<AccelerometerManagerRxFactory> provideAccelerometerManagerRxFactoryProvider;

  /**
   * Persists log output through the sensor log repository and WorkManager. It is memoized like the
   * rest, so one tree serves every caller of provideSensorPersistenceLogTree.
   */
  private Provider<SensorLogPersistenceDebugTree> provideSensorPersistenceLogTreeProvider;

  /**
   * Private, so instances come only from Builder.build. By then both required inputs have been
   * checked and the optional modules filled with defaults. The CommonComponent is stored before
   * initialize runs, and initialize only wires providers and calls no get(), so constructing the
   * component creates none of the objects it can supply.
   */
  private DaggerSensorsComponent(
      SensorsModule sensorsModuleParam,
      UtilModule utilModuleParam,
      PersistenceModule persistenceModuleParam,
      TrackerModule trackerModuleParam,
      LocationModule locationModuleParam,
      ActivityModule activityModuleParam,
      BluetoothModule bluetoothModuleParam,
      PedometerModule pedometerModuleParam,
      OrientationModule orientationModuleParam,
      AccelerometerModule accelerometerModuleParam,
      CommonComponent commonComponentParam) {
    this.commonComponent = commonComponentParam;
    initialize(
        sensorsModuleParam,
        utilModuleParam,
        persistenceModuleParam,
        trackerModuleParam,
        locationModuleParam,
        activityModuleParam,
        bluetoothModuleParam,
        pedometerModuleParam,
        orientationModuleParam,
        accelerometerModuleParam,
        commonComponentParam);
  }

  /**
   * Entry point for construction. sensorsModule and commonComponent must be set before build();
   * every other module may be left out.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every provider field in dependency order. Each statement reads fields assigned by
   * earlier statements, so moving an assignment above one of its inputs would pass null into a
   * factory and fail only when that binding is first requested. Every binding from one module
   * receives the same module instance, so per-module state is shared across that module's
   * bindings.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final SensorsModule sensorsModuleParam,
      final UtilModule utilModuleParam,
      final PersistenceModule persistenceModuleParam,
      final TrackerModule trackerModuleParam,
      final LocationModule locationModuleParam,
      final ActivityModule activityModuleParam,
      final BluetoothModule bluetoothModuleParam,
      final PedometerModule pedometerModuleParam,
      final OrientationModule orientationModuleParam,
      final AccelerometerModule accelerometerModuleParam,
      final CommonComponent commonComponentParam) {
    // The context comes from the SensorsModule, and nearly everything Android-facing depends on
    // it; that is why the builder refuses to build without that module.
    this.provideContextProvider =
        DoubleCheck.provider(SensorsModule_ProvideContextFactory.create(sensorsModuleParam));
    // The database factory receives the context provider, not a context, so neither is created
    // until the database is first needed.
    this.provideSensorDatabaseProvider =
        DoubleCheck.provider(
            PersistenceModule_ProvideSensorDatabaseFactory.create(
                persistenceModuleParam, provideContextProvider));
    // A DAO receives the database provider. Asking for any repository first therefore builds, in
    // order, the context, the database, the DAO and then the repository.
    this.provideAccelerationDaoProvider =
        DoubleCheck.provider(
            PersistenceModule_ProvideAccelerationDaoFactory.create(
                persistenceModuleParam, provideSensorDatabaseProvider));
    // Memoized, so the acceleration accessor, the accelerometer manager factory and
    // DatabaseCleanUpWorker all receive one AccelerationRepository.
    this.provideAccelerationRepositoryProvider =
        DoubleCheck.provider(
            PersistenceModule_ProvideAccelerationRepositoryFactory.create(
                persistenceModuleParam, provideAccelerationDaoProvider));
    // ActivityRepository has the most readers here: the activity manager factory, the
    // StateShifter, the accessor and the cleanup worker.
    this.provideActivityDaoProvider =
        DoubleCheck.provider(
            PersistenceModule_ProvideActivityDaoFactory.create(
                persistenceModuleParam, provideSensorDatabaseProvider));
    this.provideActivityRepositoryProvider =
        DoubleCheck.provider(
            PersistenceModule_ProvideActivityRepositoryFactory.create(
                persistenceModuleParam, provideActivityDaoProvider));
    // The beacon DAO and repository pair; the repository goes to the BLE manager factory and the
    // cleanup worker.
    this.provideBeaconDaoProvider =
        DoubleCheck.provider(
            PersistenceModule_ProvideBeaconDaoFactory.create(
                persistenceModuleParam, provideSensorDatabaseProvider));
    this.provideBeaconRepositoryProvider =
        DoubleCheck.provider(
            PersistenceModule_ProvideBeaconRepositoryFactory.create(
                persistenceModuleParam, provideBeaconDaoProvider));
    // The location DAO and repository pair; the repository goes to the location manager factory,
    // the accessor and the cleanup worker.
    this.provideLocationDaoProvider =
        DoubleCheck.provider(
            PersistenceModule_ProvideLocationDaoFactory.create(
                persistenceModuleParam, provideSensorDatabaseProvider));
    this.provideLocationRepositoryProvider =
        DoubleCheck.provider(
            PersistenceModule_ProvideLocationRepositoryFactory.create(
                persistenceModuleParam, provideLocationDaoProvider));
    // The orientation DAO and repository pair, consumed by the orientation manager factory and the
    // cleanup worker.
    this.provideOrientationDaoProvider =
        DoubleCheck.provider(
            PersistenceModule_ProvideOrientationDaoFactory.create(
                persistenceModuleParam, provideSensorDatabaseProvider));
    this.provideOrientationRepositoryProvider =
        DoubleCheck.provider(
            PersistenceModule_ProvideOrientationRepositoryFactory.create(
                persistenceModuleParam, provideOrientationDaoProvider));
    // The three pedometer repositories (step, step leg, step sequence) are each built from their
    // own DAO and all feed the pedometer manager factory.
    this.provideStepDaoProvider =
        DoubleCheck.provider(
            PersistenceModule_ProvideStepDaoFactory.create(
                persistenceModuleParam, provideSensorDatabaseProvider));
    this.provideStepRepositoryProvider =
        DoubleCheck.provider(
            PersistenceModule_ProvideStepRepositoryFactory.create(
                persistenceModuleParam, provideStepDaoProvider));
    this.provideStepLegDaoProvider =
        DoubleCheck.provider(
            PersistenceModule_ProvideStepLegDaoFactory.create(
                persistenceModuleParam, provideSensorDatabaseProvider));
    this.provideStepLegRepositoryProvider =
        DoubleCheck.provider(
            PersistenceModule_ProvideStepLegRepositoryFactory.create(
                persistenceModuleParam, provideStepLegDaoProvider));
    this.provideStepSequenceDaoProvider =
        DoubleCheck.provider(
            PersistenceModule_ProvideStepSequenceDaoFactory.create(
                persistenceModuleParam, provideSensorDatabaseProvider));
    this.provideStepSequenceRepositoryProvider =
        DoubleCheck.provider(
            PersistenceModule_ProvideStepSequenceRepositoryFactory.create(
                persistenceModuleParam, provideStepSequenceDaoProvider));
    // Left unmemoized, so each get() on it asks the module again. Its only reader here is the
    // memoized log repository provider, which requests it when that repository is first built.
    this.provideSensorLogDaoProvider =
        PersistenceModule_ProvideSensorLogDaoFactory.create(
            persistenceModuleParam, provideSensorDatabaseProvider);
    // Shared by the log tree and the cleanup worker through memoization.
    this.provideSensorLogRepositoryProvider =
        DoubleCheck.provider(
            PersistenceModule_ProvideSensorLogRepositoryFactory.create(
                persistenceModuleParam, provideSensorLogDaoProvider));
    // Adapters over the CommonComponent. They are not wrapped in DoubleCheck, so any caching of
    // the logger, clock, schedulers or preferences is left to the CommonComponent.
    this.provideLoggerProvider = new LoggerProvider(commonComponentParam);
    this.provideNetworkClockProvider = new NetworkClockProvider(commonComponentParam);
    // The scanner takes the context, the network clock from the CommonComponent, a device clock
    // from DeviceClock_Factory and the logger.
    this.provideBleScannerProvider =
        DoubleCheck.provider(
            BluetoothModule_ProvideBleScannerFactory.create(
                bluetoothModuleParam,
                provideContextProvider,
                provideNetworkClockProvider,
                DeviceClock_Factory.create(),
                provideLoggerProvider));
    // Rx schedulers are read only by the BLE manager factory.
    this.provideRxSchedulersProvider = new RxSchedulersProvider(commonComponentParam);
    // Built from the shared context. It is the single SensorManager handed to the three
    // hardware-sensor update services.
    this.provideSensorManagerProvider =
        DoubleCheck.provider(
            SensorsModule_ProvideSensorManagerFactory.create(
                sensorsModuleParam, provideContextProvider));
    // Needs nothing but its module, so it can be resolved by a receiver injection before any
    // location manager exists.
    this.provideLocationEventBusProvider =
        DoubleCheck.provider(LocationModule_ProvideLocationEventBusFactory.create(locationModuleParam));
    // The fused location client is built once from the context and used by the location update
    // service.
    this.provideFusedLocationProviderClientProvider =
        DoubleCheck.provider(
            LocationModule_ProvideFusedLocationProviderClientFactory.create(
                locationModuleParam, provideContextProvider));
    // The location update service receives the context and the fused client.
    this.provideLocationUpdateServiceProvider =
        DoubleCheck.provider(
            LocationModule_ProvideLocationUpdateServiceFactory.create(
                locationModuleParam,
                provideContextProvider,
                provideFusedLocationProviderClientProvider));
    // A single configuration DAO backs all six per-sensor configuration repositories.
    this.provideSensorConfigurationDaoProvider =
        DoubleCheck.provider(
            PersistenceModule_ProvideSensorConfigurationDaoFactory.create(
                persistenceModuleParam, provideSensorDatabaseProvider));
    // The one Gson instance used by every configuration repository.
    this.provideGsonProvider =
        DoubleCheck.provider(UtilModule_ProvideGsonFactory.create(utilModuleParam));
    // Location configuration repository, read by the location manager factory.
    this.provideLocationSensorConfigurationRepositoryProvider =
        DoubleCheck.provider(
            PersistenceModule_ProvideLocationSensorConfigurationRepositoryFactory.create(
                persistenceModuleParam, provideSensorConfigurationDaoProvider, provideGsonProvider));
    // WorkManager from the shared context. It is read by all five sensor manager factories (BLE,
    // location, activity, pedometer, orientation, accelerometer each except none) and by the log
    // tree.
    this.provideWorkManagerProvider =
        DoubleCheck.provider(UtilModule_ProvideWorkManagerFactory.create(utilModuleParam, provideContextProvider));
    // Beacon configuration repository, assigned here because its only reader, the BLE manager
    // factory, comes next.
    this.provideBeaconSensorConfigurationRepositoryProvider =
        DoubleCheck.provider(
            PersistenceModule_ProvideBeaconSensorConfigurationRepositoryFactory.create(
                persistenceModuleParam, provideSensorConfigurationDaoProvider, provideGsonProvider));
    // The BLE manager factory combines the scanner, beacon repository, beacon configuration
    // repository, WorkManager and Rx schedulers.
    this.provideBleManagerFactoryProvider =
        DoubleCheck.provider(
            BluetoothModule_ProvideBleManagerFactoryFactory.create(
                bluetoothModuleParam,
                provideBleScannerProvider,
                provideBeaconRepositoryProvider,
                provideBeaconSensorConfigurationRepositoryProvider,
                provideWorkManagerProvider,
                provideRxSchedulersProvider));
    // A second DeviceClock_Factory.create() result is passed here, separate from the one given to
    // the scanner.
    this.provideBleManagerRxProvider =
        DoubleCheck.provider(
            BluetoothModule_ProvideBleManagerRxFactory.create(
                bluetoothModuleParam,
                provideContextProvider,
                provideNetworkClockProvider,
                DeviceClock_Factory.create(),
                provideLoggerProvider));
    // The location manager factory brings together the update service, event bus, location
    // repository, configuration repository and WorkManager. It must be assigned before
    // RequestableLocation, the tracker and the Rx factory, which all read it.
    this.provideLocationManagerFactoryProvider =
        DoubleCheck.provider(
            LocationModule_ProvideLocationManagerFactoryFactory.create(
                locationModuleParam,
                provideLocationUpdateServiceProvider,
                provideLocationEventBusProvider,
                provideLocationRepositoryProvider,
                provideLocationSensorConfigurationRepositoryProvider,
                provideWorkManagerProvider));
    // RequestableLocation is built from the memoized location manager factory, so it works through
    // the same factory that provideLocationManagerFactory returns.
    this.provideRequestableLocationProvider =
        DoubleCheck.provider(
            LocationModule_ProvideRequestableLocationFactory.create(
                locationModuleParam, provideLocationManagerFactoryProvider));
    // The shared-preferences adapter is read by the area monitor and the pedometer manager
    // factory.
    this.provideAdvancedSharedPreferencesProvider =
        new AdvancedSharedPreferencesProvider(commonComponentParam);
    // The area monitor reads the requestable location and the shared preferences.
    this.provideAreaMonitorProvider =
        DoubleCheck.provider(
            TrackerModule_ProvideAreaMonitorFactory.create(
                trackerModuleParam,
                provideRequestableLocationProvider,
                provideAdvancedSharedPreferencesProvider));
    // The activity bus needs only its module, like the location bus.
    this.provideActivityRecognitionResultEventBusProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideActivityRecognitionResultEventBusFactory.create(
                activityModuleParam));
    // The activity recognition update service is built from the context alone.
    this.provideActivityRecognitionUpdateServiceProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideActivityRecognitionUpdateServiceFactory.create(
                activityModuleParam, provideContextProvider));
    // Activity configuration repository, read only by the activity manager factory.
    this.provideActivitySensorConfigurationRepositoryProvider =
        DoubleCheck.provider(
            PersistenceModule_ProvideActivitySensorConfigurationRepositoryFactory.create(
                persistenceModuleParam, provideSensorConfigurationDaoProvider, provideGsonProvider));
    // Mirrors the location manager factory with activity-specific inputs: update service, result
    // bus, repository, configuration repository and WorkManager.
    this.provideActivityRecognitionManagerFactoryProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideActivityRecognitionManagerFactoryFactory.create(
                activityModuleParam,
                provideActivityRecognitionUpdateServiceProvider,
                provideActivityRecognitionResultEventBusProvider,
                provideActivityRepositoryProvider,
                provideActivitySensorConfigurationRepositoryProvider,
                provideWorkManagerProvider));
    // The tracker state factory depends only on the requestable location.
    this.provideAdaptiveTrackerStateFactoryProvider =
        DoubleCheck.provider(
            TrackerModule_ProvideAdaptiveTrackerStateFactoryFactory.create(
                trackerModuleParam, provideRequestableLocationProvider));
    // The StateShifter reads only the activity repository, not the activity manager factory.
    this.provideStateShifterProvider =
        DoubleCheck.provider(
            TrackerModule_ProvideStateShifterFactory.create(
                trackerModuleParam, provideActivityRepositoryProvider));
    // The region monitor, like the area monitor and state factory, reads the requestable location.
    this.provideRegionMonitorProvider =
        DoubleCheck.provider(
            TrackerModule_ProvideRegionMonitorFactory.create(
                trackerModuleParam, provideRequestableLocationProvider));
    // Assigned after every tracker part because it reads all of them. The first
    // provideAdaptiveTrackerManager call therefore builds the tracker, the location and activity
    // manager factories, the requestable location, both monitors, the state factory and shifter,
    // and through them the repositories, DAOs, database and context.
    this.provideAdaptiveTrackerProvider =
        DoubleCheck.provider(
            TrackerModule_ProvideAdaptiveTrackerFactory.create(
                trackerModuleParam,
                provideContextProvider,
                provideLocationManagerFactoryProvider,
                provideActivityRecognitionManagerFactoryProvider,
                provideAdaptiveTrackerStateFactoryProvider,
                provideStateShifterProvider,
                provideRegionMonitorProvider,
                provideAreaMonitorProvider));
    // Each Rx factory is built from the memoized standard factory provider, so per sensor the Rx
    // and standard factories share one underlying standard factory instance.
    this.provideLocationManagerRxFactoryProvider =
        DoubleCheck.provider(
            LocationModule_ProvideLocationManagerRxFactoryFactory.create(
                locationModuleParam, provideLocationManagerFactoryProvider));
    // The activity processing service takes no other bindings.
    this.provideActivityProcessingServiceProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideActivityProcessingServiceFactory.create(activityModuleParam));
    // The activity Rx factory wraps the activity manager factory provider.
    this.provideActivityRecognitionManagerRxFactoryProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideActivityRecognitionManagerRxFactoryFactory.create(
                activityModuleParam, provideActivityRecognitionManagerFactoryProvider));
    // The step bus is given to both the pedometer update service and the pedometer manager
    // factory, so both hold the same bus.
    this.provideSensorEventBusProvider =
        DoubleCheck.provider(PedometerModule_ProvideSensorEventBusFactory.create(pedometerModuleParam));
    // The pedometer update service reads the shared SensorManager and the step bus.
    this.providePedometerUpdateServiceProvider =
        DoubleCheck.provider(
            PedometerModule_ProvidePedometerUpdateServiceFactory.create(
                pedometerModuleParam,
                provideSensorManagerProvider,
                provideSensorEventBusProvider));
    // Step-sequence and step-leg buses need only their module.
    this.provideStepSequenceEventBusProvider =
        DoubleCheck.provider(PedometerModule_ProvideStepSequenceEventBusFactory.create(pedometerModuleParam));
    this.provideStepLegEventBusProvider =
        DoubleCheck.provider(PedometerModule_ProvideStepLegEventBusFactory.create(pedometerModuleParam));
    // Pedometer configuration repository.
    this.providePedometerSensorConfigurationRepositoryProvider =
        DoubleCheck.provider(
            PersistenceModule_ProvidePedometerSensorConfigurationRepositoryFactory.create(
                persistenceModuleParam, provideSensorConfigurationDaoProvider, provideGsonProvider));
    // The pedometer manager factory has the widest input set: the update service, three event
    // buses, three repositories, shared preferences, its configuration repository and WorkManager.
    this.providePedometerManagerFactoryProvider =
        DoubleCheck.provider(
            PedometerModule_ProvidePedometerManagerFactoryFactory.create(
                pedometerModuleParam,
                providePedometerUpdateServiceProvider,
                provideSensorEventBusProvider,
                provideStepSequenceEventBusProvider,
                provideStepLegEventBusProvider,
                provideStepRepositoryProvider,
                provideStepSequenceRepositoryProvider,
                provideStepLegRepositoryProvider,
                provideAdvancedSharedPreferencesProvider,
                providePedometerSensorConfigurationRepositoryProvider,
                provideWorkManagerProvider));
    // The pedometer Rx factory wraps the pedometer manager factory provider.
    this.providePedometerManagerRxFactoryProvider =
        DoubleCheck.provider(
            PedometerModule_ProvidePedometerManagerRxFactoryFactory.create(
                pedometerModuleParam, providePedometerManagerFactoryProvider));
    // The orientation bus is shared by the orientation update service and the orientation manager
    // factory.
    this.provideSensorEventBusProvider2 =
        DoubleCheck.provider(OrientationModule_ProvideSensorEventBusFactory.create(orientationModuleParam));
    // The orientation update service reads the shared SensorManager and the orientation bus.
    this.provideOrientationUpdateServiceProvider =
        DoubleCheck.provider(
            OrientationModule_ProvideOrientationUpdateServiceFactory.create(
                orientationModuleParam,
                provideSensorManagerProvider,
                provideSensorEventBusProvider2));
    // Orientation configuration repository.
    this.provideOrientationSensorConfigurationRepositoryProvider =
        DoubleCheck.provider(
            PersistenceModule_ProvideOrientationSensorConfigurationRepositoryFactory.create(
                persistenceModuleParam, provideSensorConfigurationDaoProvider, provideGsonProvider));
    // The orientation manager factory follows the accelerometer's pattern: update service, bus,
    // repository, configuration repository and WorkManager.
    this.provideOrientationManagerFactoryProvider =
        DoubleCheck.provider(
            OrientationModule_ProvideOrientationManagerFactoryFactory.create(
                orientationModuleParam,
                provideOrientationUpdateServiceProvider,
                provideSensorEventBusProvider2,
                provideOrientationRepositoryProvider,
                provideOrientationSensorConfigurationRepositoryProvider,
                provideWorkManagerProvider));
    // The orientation Rx factory wraps the orientation manager factory provider.
    this.provideOrientationManagerRxFactoryProvider =
        DoubleCheck.provider(
            OrientationModule_ProvideOrientationManagerRxFactoryFactory.create(
                orientationModuleParam, provideOrientationManagerFactoryProvider));
    // Accelerometer configuration repository, assigned before the bus here, which is harmless
    // because neither reads the other.
    this.provideAccelerometerSensorConfigurationRepositoryProvider =
        DoubleCheck.provider(
            PersistenceModule_ProvideAccelerometerSensorConfigurationRepositoryFactory.create(
                persistenceModuleParam, provideSensorConfigurationDaoProvider, provideGsonProvider));
    // The acceleration bus is shared by the accelerometer update service and the accelerometer
    // manager factory.
    this.provideSensorEventBusProvider3 =
        DoubleCheck.provider(AccelerometerModule_ProvideSensorEventBusFactory.create(accelerometerModuleParam));
    // The accelerometer update service reads the shared SensorManager and the acceleration bus.
    this.provideAccelerometerUpdateServiceProvider =
        DoubleCheck.provider(
            AccelerometerModule_ProvideAccelerometerUpdateServiceFactory.create(
                accelerometerModuleParam,
                provideSensorManagerProvider,
                provideSensorEventBusProvider3));
    // The accelerometer manager factory reads the acceleration repository assigned near the start
    // of this method.
    this.provideAccelerometerManagerFactoryProvider =
        DoubleCheck.provider(
            AccelerometerModule_ProvideAccelerometerManagerFactoryFactory.create(
                accelerometerModuleParam,
                provideAccelerometerUpdateServiceProvider,
                provideSensorEventBusProvider3,
                provideAccelerationRepositoryProvider,
                provideAccelerometerSensorConfigurationRepositoryProvider,
                provideWorkManagerProvider));
    // The accelerometer Rx factory wraps the accelerometer manager factory provider.
    this.provideAccelerometerManagerRxFactoryProvider =
        DoubleCheck.provider(
            AccelerometerModule_ProvideAccelerometerManagerRxFactoryFactory.create(
                accelerometerModuleParam, provideAccelerometerManagerFactoryProvider));
    // Assigned last. Its inputs, the log repository and WorkManager, were both assigned earlier.
    this.provideSensorPersistenceLogTreeProvider =
        DoubleCheck.provider(
            UtilModule_ProvideSensorPersistenceLogTreeFactory.create(utilModuleParam,
                provideSensorLogRepositoryProvider, provideWorkManagerProvider));
  }

  /**
   * Returns the stored field directly rather than through a provider, so it is exactly the
   * builder's CommonComponent.
   */
  @Override
  public CommonComponent provideCommonComponent() {
    return commonComponent;
  }

  /**
   * The first call creates the context and the database; later calls return that same database.
   */
  @Override
  public SensorDatabase provideSensorDataBase() {
    return provideSensorDatabaseProvider.get();
  }

  /**
   * Each accessor below delegates to its provider's get(). The first call builds the object
   * together with any inputs not yet built, and later calls return the same instance because the
   * providers are memoized.
   */
  @Override
  public AccelerationRepository provideAccelerationRepository() {
    return provideAccelerationRepositoryProvider.get();
  }

  @Override
  public ActivityRepository provideActivityRepository() {
    return provideActivityRepositoryProvider.get();
  }

  @Override
  public BeaconRepository provideBeaconRepository() {
    return provideBeaconRepositoryProvider.get();
  }

  @Override
  public LocationRepository provideLocationRepository() {
    return provideLocationRepositoryProvider.get();
  }

  @Override
  public OrientationRepository provideOrientationRepository() {
    return provideOrientationRepositoryProvider.get();
  }

  @Override
  public StepRepository provideStepRepository() {
    return provideStepRepositoryProvider.get();
  }

  @Override
  public StepLegRepository provideStepLegRepository() {
    return provideStepLegRepositoryProvider.get();
  }

  @Override
  public StepSequenceRepository provideStepSequenceRepository() {
    return provideStepSequenceRepositoryProvider.get();
  }

  @Override
  public SensorLogRepository provideSensorLogRepository() {
    return provideSensorLogRepositoryProvider.get();
  }

  @Override
  public BleManagerFactory provideBleManagerFactory() {
    return provideBleManagerFactoryProvider.get();
  }

  /**
   * Returns the object built alongside, not from, the BLE scanner; provideBleManagerFactory
   * returns a different object that holds the scanner.
   */
  @Override
  public BleManagerRx provideBleManagerRx() {
    return provideBleManagerRxProvider.get();
  }

  @Override
  public LocationManagerFactory provideLocationManagerFactory() {
    return provideLocationManagerFactoryProvider.get();
  }

  /**
   * This is the same RequestableLocation instance held by the area monitor, region monitor and
   * tracker state factory once those are built.
   */
  @Override
  public RequestableLocation provideRequestableLocation() {
    return provideRequestableLocationProvider.get();
  }

  @Override
  public AreaMonitor provideAreaMonitor() {
    return provideAreaMonitorProvider.get();
  }

  @Override
  public ActivityRecognitionManagerFactory provideActivityRecognitionMangerFactory() {
    return provideActivityRecognitionManagerFactoryProvider.get();
  }

  /**
   * The first call here can be the most expensive one in the component, since it may build most of
   * the location and activity graph behind the tracker.
   */
  @Override
  public AdaptiveTrackerManager provideAdaptiveTrackerManager() {
    return provideAdaptiveTrackerProvider.get();
  }

  @Override
  public LocationManagerRxFactory provideLocationManagerRxFactory() {
    return provideLocationManagerRxFactoryProvider.get();
  }

  @Override
  public ActivityProcessingService provideActivityProcessingService() {
    // Backed by a memoized provider with no dependencies, so repeated calls return one service.
    return provideActivityProcessingServiceProvider.get();
  }

  @Override
  public ActivityRecognitionManagerRxFactory provideActivityRecognitionMangerRxFactory() {
    return provideActivityRecognitionManagerRxFactoryProvider.get();
  }

  @Override
  public PedometerManagerFactory providePedometerManagerFactory() {
    return providePedometerManagerFactoryProvider.get();
  }

  @Override
  public PedometerManagerRxFactory providePedometerManagerRxFactory() {
    return providePedometerManagerRxFactoryProvider.get();
  }

  @Override
  public OrientationManagerFactory provideOrientationManagerFactory() {
    return provideOrientationManagerFactoryProvider.get();
  }

  @Override
  public OrientationManagerRxFactory provideOrientationManagerRxFactory() {
    return provideOrientationManagerRxFactoryProvider.get();
  }

  @Override
  public AccelerometerManagerFactory provideAccelerometerManagerFactory() {
    return provideAccelerometerManagerFactoryProvider.get();
  }

  @Override
  public AccelerometerManagerRxFactory provideAccelerometerManagerRxFactory() {
    return provideAccelerometerManagerRxFactoryProvider.get();
  }

  @Override
  public SensorLogPersistenceDebugTree provideSensorPersistenceLogTree() {
    return provideSensorPersistenceLogTreeProvider.get();
  }

  /**
   * Fills fields of a receiver constructed outside this component; the receiver is not created
   * here.
   */
  @Override
  public void inject(LocationUpdatesBroadcastReceiver locationUpdatesBroadcastReceiver) {
    injectLocationUpdatesBroadcastReceiver(locationUpdatesBroadcastReceiver);
  }

  /**
   * Delegates like the other inject overloads; the overload is chosen by the argument's static
   * type.
   */
  @Override
  public void inject(
      ActivityRecognitionUpdatesBroadcastReceiver activityRecognitionUpdatesBroadcastReceiver) {
    injectActivityRecognitionUpdatesBroadcastReceiver(activityRecognitionUpdatesBroadcastReceiver);
  }

  /**
   * Resolving the worker's repositories builds the database on first use if no accessor has built
   * it yet.
   */
  @Override
  public void inject(DatabaseCleanUpWorker databaseCleanUpWorker) {
    injectDatabaseCleanUpWorker(databaseCleanUpWorker);
  }

  /**
   * Sets only the location event bus. Since that provider is memoized, the receiver gets the same
   * bus the location manager factory was built with.
   */
  private LocationUpdatesBroadcastReceiver injectLocationUpdatesBroadcastReceiver(
      LocationUpdatesBroadcastReceiver instance) {
    LocationUpdatesBroadcastReceiver_MembersInjector.injectLocationEventBus(
        instance, provideLocationEventBusProvider.get());
    return instance;
  }

  /**
   * Sets only the activity event bus, shared in the same way with the activity manager factory.
   */
  private ActivityRecognitionUpdatesBroadcastReceiver injectActivityRecognitionUpdatesBroadcastReceiver(
      ActivityRecognitionUpdatesBroadcastReceiver instance) {
    ActivityRecognitionUpdatesBroadcastReceiver_MembersInjector.injectActivityEventBus(
        instance, provideActivityRecognitionResultEventBusProvider.get());
    return instance;
  }

  /**
   * Injects eight repositories: location, activity, beacon, step, step sequence, orientation,
   * acceleration and sensor log. It does not inject the step-leg repository. Each comes from a
   * memoized provider, so the worker shares them with the accessors and managers.
   */
  private DatabaseCleanUpWorker injectDatabaseCleanUpWorker(DatabaseCleanUpWorker instance) {
    DatabaseCleanUpWorker_MembersInjector.injectLocationRepository(
        instance, provideLocationRepositoryProvider.get());
    DatabaseCleanUpWorker_MembersInjector.injectActivityRepository(
        instance, provideActivityRepositoryProvider.get());
    DatabaseCleanUpWorker_MembersInjector.injectBeaconRepository(
        instance, provideBeaconRepositoryProvider.get());
    DatabaseCleanUpWorker_MembersInjector.injectStepRepository(
        instance, provideStepRepositoryProvider.get());
    DatabaseCleanUpWorker_MembersInjector.injectStepSequenceRepository(
        instance, provideStepSequenceRepositoryProvider.get());
    DatabaseCleanUpWorker_MembersInjector.injectOrientationRepository(
        instance, provideOrientationRepositoryProvider.get());
    DatabaseCleanUpWorker_MembersInjector.injectAccelerationRepository(
        instance, provideAccelerationRepositoryProvider.get());
    DatabaseCleanUpWorker_MembersInjector.injectSensorLogRepository(
        instance, provideSensorLogRepositoryProvider.get());
    return instance;
  }

  /**
   * Adapter that reads the schedulers from the CommonComponent on every get(). Dagger's
   * checkNotNull throws NullPointerException if that component returns null, so a missing binding
   * surfaces on first use rather than at build time.
   */
  private static final class RxSchedulersProvider implements Provider<RxSchedulers> {
    private final CommonComponent commonComponent;

    RxSchedulersProvider(CommonComponent commonComponent) {
      this.commonComponent = commonComponent;
    }

    @Override
    public RxSchedulers get() {
      RxSchedulers schedulers = commonComponent.provideRxSchedulers();
      dagger.internal.Preconditions.checkNotNull(schedulers);
      return schedulers;
    }
  }

  /**
   * Same pattern as RxSchedulersProvider for the Logger, which is read by the BLE scanner and
   * BleManagerRx.
   */
  private static final class LoggerProvider implements Provider<Logger> {
    private final CommonComponent commonComponent;

    LoggerProvider(CommonComponent commonComponent) {
      this.commonComponent = commonComponent;
    }

    @Override
    public Logger get() {
      Logger logger = commonComponent.provideLogger();
      dagger.internal.Preconditions.checkNotNull(logger);
      return logger;
    }
  }

  /**
   * Same pattern for the NetworkClock, which is also read only by the BLE scanner and
   * BleManagerRx.
   */
  private static final class NetworkClockProvider implements Provider<NetworkClock> {
    private final CommonComponent commonComponent;

    NetworkClockProvider(CommonComponent commonComponent) {
      this.commonComponent = commonComponent;
    }

    @Override
    public NetworkClock get() {
      NetworkClock clock = commonComponent.provideNetworkClock();
      dagger.internal.Preconditions.checkNotNull(clock);
      return clock;
    }
  }

  /**
   * Same pattern for the shared preferences read by the area monitor and the pedometer manager
   * factory.
   */
  private static final class AdvancedSharedPreferencesProvider
      implements Provider<AdvancedSharedPreferences> {
    private final CommonComponent commonComponent;

    AdvancedSharedPreferencesProvider(CommonComponent commonComponent) {
      this.commonComponent = commonComponent;
    }

    @Override
    public AdvancedSharedPreferences get() {
      AdvancedSharedPreferences preferences = commonComponent.provideAdvancedSharedPreferences();
      dagger.internal.Preconditions.checkNotNull(preferences);
      return preferences;
    }
  }

  /**
   * Collects the inputs for one component. Only sensorsModule and commonComponent are mandatory;
   * build() fills in the others with default module instances.
   */
  public static final class Builder {
    private SensorsModule sensorsModule;

    private UtilModule utilModule;

    private PersistenceModule persistenceModule;

    private TrackerModule trackerModule;

    private LocationModule locationModule;

    private ActivityModule activityModule;

    private BluetoothModule bluetoothModule;

    private PedometerModule pedometerModule;

    private OrientationModule orientationModule;

    private AccelerometerModule accelerometerModule;

    private CommonComponent commonComponent;

    private Builder() {
    }

    /**
     * Null is rejected immediately with NullPointerException instead of at build(). Calling a
     * setter again replaces the previous value, and the optional-module setters below behave the
     * same way.
     */
    public Builder sensorsModule(SensorsModule sensorsModuleParam) {
      if (sensorsModuleParam == null) {
        throw new NullPointerException();
      }
      this.sensorsModule = sensorsModuleParam;
      return this;
    }

    /**
     * Optional. If never set, build() constructs a default UtilModule, and the same holds for
     * every module setter below.
     */
    public Builder utilModule(UtilModule utilModuleParam) {
      if (utilModuleParam == null) {
        throw new NullPointerException();
      }
      this.utilModule = utilModuleParam;
      return this;
    }

    public Builder persistenceModule(PersistenceModule persistenceModuleParam) {
      if (persistenceModuleParam == null) {
        throw new NullPointerException();
      }
      this.persistenceModule = persistenceModuleParam;
      return this;
    }

    public Builder trackerModule(TrackerModule trackerModuleParam) {
      if (trackerModuleParam == null) {
        throw new NullPointerException();
      }
      this.trackerModule = trackerModuleParam;
      return this;
    }

    public Builder locationModule(LocationModule locationModuleParam) {
      if (locationModuleParam == null) {
        throw new NullPointerException();
      }
      this.locationModule = locationModuleParam;
      return this;
    }

    public Builder activityModule(ActivityModule activityModuleParam) {
      if (activityModuleParam == null) {
        throw new NullPointerException();
      }
      this.activityModule = activityModuleParam;
      return this;
    }

    public Builder bluetoothModule(BluetoothModule bluetoothModuleParam) {
      if (bluetoothModuleParam == null) {
        throw new NullPointerException();
      }
      this.bluetoothModule = bluetoothModuleParam;
      return this;
    }

    public Builder pedometerModule(PedometerModule pedometerModuleParam) {
      if (pedometerModuleParam == null) {
        throw new NullPointerException();
      }
      this.pedometerModule = pedometerModuleParam;
      return this;
    }

    public Builder orientationModule(OrientationModule orientationModuleParam) {
      if (orientationModuleParam == null) {
        throw new NullPointerException();
      }
      this.orientationModule = orientationModuleParam;
      return this;
    }

    public Builder accelerometerModule(AccelerometerModule accelerometerModuleParam) {
      if (accelerometerModuleParam == null) {
        throw new NullPointerException();
      }
      this.accelerometerModule = accelerometerModuleParam;
      return this;
    }

    /**
     * Required. Its logger, network clock, Rx schedulers and shared preferences are read lazily
     * through the adapter providers.
     */
    public Builder commonComponent(CommonComponent commonComponentParam) {
      if (commonComponentParam == null) {
        throw new NullPointerException();
      }
      this.commonComponent = commonComponentParam;
      return this;
    }

    /**
     * Checks sensorsModule first, then writes default modules into any unset builder fields, then
     * checks commonComponent. Dagger's checkBuilderRequirement throws IllegalStateException when a
     * required input is null. For example, with only commonComponent set, the sensorsModule check
     * fails before any default is created. Defaults are stored in the builder, so calling build()
     * twice returns two components that share module objects but keep separate memoized instances
     * such as two SensorDatabase objects.
     */
    public SensorsComponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(sensorsModule, SensorsModule.class);
      if (utilModule == null) {
        this.utilModule = new UtilModule();
      }
      if (persistenceModule == null) {
        this.persistenceModule = new PersistenceModule();
      }
      if (trackerModule == null) {
        this.trackerModule = new TrackerModule();
      }
      if (locationModule == null) {
        this.locationModule = new LocationModule();
      }
      if (activityModule == null) {
        this.activityModule = new ActivityModule();
      }
      if (bluetoothModule == null) {
        this.bluetoothModule = new BluetoothModule();
      }
      if (pedometerModule == null) {
        this.pedometerModule = new PedometerModule();
      }
      if (orientationModule == null) {
        this.orientationModule = new OrientationModule();
      }
      if (accelerometerModule == null) {
        this.accelerometerModule = new AccelerometerModule();
      }
      dagger.internal.Preconditions.checkBuilderRequirement(commonComponent, CommonComponent.class);
      return new DaggerSensorsComponent(
          sensorsModule,
          utilModule,
          persistenceModule,
          trackerModule,
          locationModule,
          activityModule,
          bluetoothModule,
          pedometerModule,
          orientationModule,
          accelerometerModule,
          commonComponent);
    }
  }
}
