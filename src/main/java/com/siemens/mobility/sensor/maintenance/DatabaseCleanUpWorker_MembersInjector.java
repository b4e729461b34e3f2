/*
 * Fills the eight repository fields of a DatabaseCleanUpWorker from injected providers. A caller
 * builds the injector through create or the constructor, passing one Provider per repository, and
 * then calls injectMembers on an existing worker. That method pulls one instance from each
 * provider and hands it to a matching static setter, which writes the worker field directly. The
 * injector keeps no other state, so one injector can fill many workers, and each worker receives
 * whatever instances the providers return at that moment.
 */
package com.siemens.mobility.sensor.maintenance;

import com.siemens.mobility.sensor.persistence.repository.logging.SensorLogRepository;
import com.siemens.mobility.sensor.persistence.repository.sensors.acceleration.AccelerationRepository;
import com.siemens.mobility.sensor.persistence.repository.sensors.activity.ActivityRepository;
import com.siemens.mobility.sensor.persistence.repository.sensors.ble.BeaconRepository;
import com.siemens.mobility.sensor.persistence.repository.sensors.location.LocationRepository;
import com.siemens.mobility.sensor.persistence.repository.sensors.orientation.OrientationRepository;
import com.siemens.mobility.sensor.persistence.repository.sensors.pedometer.StepRepository;
import com.siemens.mobility.sensor.persistence.repository.sensors.pedometer.StepSequenceRepository;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class DatabaseCleanUpWorker_MembersInjector implements MembersInjector<DatabaseCleanUpWorker> {
  /**
   * Providers are stored here but not resolved. The call to get waits until injectMembers, so
   * every injection asks each provider again.
   */
  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<BeaconRepository> beaconRepositoryProvider;

  private final Provider<StepRepository> stepRepositoryProvider;

  private final Provider<StepSequenceRepository> stepSequenceRepositoryProvider;

  private final Provider<OrientationRepository> orientationRepositoryProvider;

  private final Provider<AccelerationRepository> accelerationRepositoryProvider;

  private final Provider<SensorLogRepository> sensorLogRepositoryProvider;

  /**
   * Parameter order is location, activity, beacon, step, step sequence, orientation, acceleration,
   * sensor log. create passes its arguments in the same order, so the two signatures must change
   * together.
   */
  public DatabaseCleanUpWorker_MembersInjector(Provider<LocationRepository> locationRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<BeaconRepository> beaconRepositoryProvider,
      Provider<StepRepository> stepRepositoryProvider,
      Provider<StepSequenceRepository> stepSequenceRepositoryProvider,
      Provider<OrientationRepository> orientationRepositoryProvider,
      Provider<AccelerationRepository> accelerationRepositoryProvider,
      Provider<SensorLogRepository> sensorLogRepositoryProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.beaconRepositoryProvider = beaconRepositoryProvider;
    this.stepRepositoryProvider = stepRepositoryProvider;
    this.stepSequenceRepositoryProvider = stepSequenceRepositoryProvider;
    this.orientationRepositoryProvider = orientationRepositoryProvider;
    this.accelerationRepositoryProvider = accelerationRepositoryProvider;
    this.sensorLogRepositoryProvider = sensorLogRepositoryProvider;
  }

  /**
   * Static factory equivalent to the constructor. Its return type is MembersInjector, so callers
   * need not depend on this class.
   */
  public static MembersInjector<DatabaseCleanUpWorker> create(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<BeaconRepository> beaconRepositoryProvider,
      Provider<StepRepository> stepRepositoryProvider,
      Provider<StepSequenceRepository> stepSequenceRepositoryProvider,
      Provider<OrientationRepository> orientationRepositoryProvider,
      Provider<AccelerationRepository> accelerationRepositoryProvider,
      Provider<SensorLogRepository> sensorLogRepositoryProvider) {
    return new DatabaseCleanUpWorker_MembersInjector(locationRepositoryProvider, activityRepositoryProvider, beaconRepositoryProvider, stepRepositoryProvider, stepSequenceRepositoryProvider, orientationRepositoryProvider, accelerationRepositoryProvider, sensorLogRepositoryProvider);
  }

  @Override
  public void injectMembers(DatabaseCleanUpWorker instance) {
    // Each get happens here, once per repository per call. A provider that returns null leaves
    // that worker field null, because nothing below checks the value. The assignments are
    // independent, so their order matters only if a provider has side effects.
    injectLocationRepository(instance, locationRepositoryProvider.get());
    injectActivityRepository(instance, activityRepositoryProvider.get());
    injectBeaconRepository(instance, beaconRepositoryProvider.get());
    injectStepRepository(instance, stepRepositoryProvider.get());
    injectStepSequenceRepository(instance, stepSequenceRepositoryProvider.get());
    injectOrientationRepository(instance, orientationRepositoryProvider.get());
    injectAccelerationRepository(instance, accelerationRepositoryProvider.get());
    injectSensorLogRepository(instance, sensorLogRepositoryProvider.get());
  }

  /**
   * The setters are public static, so a caller can set a single field without building an
   * injector. They need the worker's fields to be visible from this package.
   */
  public static void injectLocationRepository(DatabaseCleanUpWorker instance,
      LocationRepository locationRepository) {
    // Assigns straight to the field and replaces any earlier value without a check.
    instance.locationRepository = locationRepository;
  }

  public static void injectActivityRepository(DatabaseCleanUpWorker instance,
      ActivityRepository activityRepository) {
    instance.activityRepository = activityRepository;
  }

  public static void injectBeaconRepository(DatabaseCleanUpWorker instance,
      BeaconRepository beaconRepository) {
    instance.beaconRepository = beaconRepository;
  }

  public static void injectStepRepository(DatabaseCleanUpWorker instance,
      StepRepository stepRepository) {
    instance.stepRepository = stepRepository;
  }

  public static void injectStepSequenceRepository(DatabaseCleanUpWorker instance,
      StepSequenceRepository stepSequenceRepository) {
    instance.stepSequenceRepository = stepSequenceRepository;
  }

  public static void injectOrientationRepository(DatabaseCleanUpWorker instance,
      OrientationRepository orientationRepository) {
    instance.orientationRepository = orientationRepository;
  }

  public static void injectAccelerationRepository(DatabaseCleanUpWorker instance,
      AccelerationRepository accelerationRepository) {
    instance.accelerationRepository = accelerationRepository;
  }

  public static void injectSensorLogRepository(DatabaseCleanUpWorker instance,
      SensorLogRepository sensorLogRepository) {
    // Adding a repository takes a field, a constructor parameter, a create parameter, an
    // injectMembers line and a setter like this one.
    instance.sensorLogRepository = sensorLogRepository;
  }
}
