/*
 * Supplies an OrientationUpdateService built from the Android SensorManager and an EventBus of
 * Orientation values through OrientationModule.provideOrientationUpdateService. That bus type
 * matches what OrientationModule_ProvideSensorEventBusFactory returns and what the orientation
 * manager factory takes. get() resolves both providers, calls the module method and rejects a null
 * result; no instance is kept between calls.
 */
package com.siemens.mobility.sensor.di.modul;

import android.hardware.SensorManager;

import com.siemens.mobility.common.eventbus.EventBus;
import com.siemens.mobility.sensor.persistence.entity.sensors.Orientation;
import com.siemens.mobility.sensor.sensors.orientation.OrientationUpdateService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OrientationModule_ProvideOrientationUpdateServiceFactory implements Factory<OrientationUpdateService> {
  private final OrientationModule module;

  private final Provider<SensorManager> sensorManagerProvider;

  private final Provider<EventBus<Orientation>> eventBusProvider;

  public OrientationModule_ProvideOrientationUpdateServiceFactory(OrientationModule module,
      Provider<SensorManager> sensorManagerProvider,
      Provider<EventBus<Orientation>> eventBusProvider) {
    this.module = module;
    this.sensorManagerProvider = sensorManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static OrientationModule_ProvideOrientationUpdateServiceFactory create(
      OrientationModule module, Provider<SensorManager> sensorManagerProvider,
      Provider<EventBus<Orientation>> eventBusProvider) {
    return new OrientationModule_ProvideOrientationUpdateServiceFactory(module, sensorManagerProvider, eventBusProvider);
  }

  /**
   * checkNotNullFromProvides turns a null module result into a NullPointerException, so this
   * method and get() never return null.
   */
  public static OrientationUpdateService provideOrientationUpdateService(OrientationModule instance,
      SensorManager sensorManager, EventBus<Orientation> eventBus) {
    OrientationUpdateService service = instance.provideOrientationUpdateService(sensorManager, eventBus);
    dagger.internal.Preconditions.checkNotNullFromProvides(service);
    return service;
  }

  @Override
  public OrientationUpdateService get() {
    // SensorManager is resolved before the EventBus, then both go to the module method.
    return provideOrientationUpdateService(module, sensorManagerProvider.get(), eventBusProvider.get());
  }
}
