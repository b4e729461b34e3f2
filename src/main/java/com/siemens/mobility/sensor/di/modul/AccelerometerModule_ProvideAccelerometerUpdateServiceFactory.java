/*
 * Dagger Factory for AccelerometerUpdateService. On every get() it resolves the platform
 * SensorManager and the acceleration event bus from their Providers. It then calls
 * AccelerometerModule.provideAccelerometerUpdateService with both. The returned service must be
 * non-null, or Dagger's check throws.
 */
package com.siemens.mobility.sensor.di.modul;

import android.hardware.SensorManager;

import com.siemens.mobility.common.eventbus.EventBus;
import com.siemens.mobility.sensor.persistence.entity.sensors.Acceleration;
import com.siemens.mobility.sensor.sensors.accelerometer.AccelerometerUpdateService;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class AccelerometerModule_ProvideAccelerometerUpdateServiceFactory implements Factory<AccelerometerUpdateService> {
  private final AccelerometerModule module;

  /**
   * Android SensorManager supplied through the graph, not fetched from a Context here.
   */
  private final Provider<SensorManager> sensorManagerProvider;

  /**
   * Bus the service is wired to. The same bus type feeds the accelerometer manager factory above.
   */
  private final Provider<EventBus<Acceleration>> eventBusProvider;

  public AccelerometerModule_ProvideAccelerometerUpdateServiceFactory(
      AccelerometerModule module, Provider<SensorManager> sensorManagerProvider,
      Provider<EventBus<Acceleration>> eventBusProvider) {
    this.module = module;
    this.sensorManagerProvider = sensorManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Resolves the SensorManager first, then the bus, each time it is called.
   */
  @Override
  public AccelerometerUpdateService get() {
    return provideAccelerometerUpdateService(module, sensorManagerProvider.get(), eventBusProvider.get());
  }

  public static AccelerometerModule_ProvideAccelerometerUpdateServiceFactory create(
      AccelerometerModule module, Provider<SensorManager> sensorManagerProvider,
      Provider<EventBus<Acceleration>> eventBusProvider) {
    return new AccelerometerModule_ProvideAccelerometerUpdateServiceFactory(module, sensorManagerProvider, eventBusProvider);
  }

  /**
   * Static entry point for callers that already hold both dependencies.
   */
  public static AccelerometerUpdateService provideAccelerometerUpdateService(
      AccelerometerModule instance, SensorManager sensorManager,
      EventBus<Acceleration> sensorEventBus) {
    AccelerometerUpdateService service = instance.provideAccelerometerUpdateService(sensorManager, sensorEventBus);
    // Null from the module throws NullPointerException.
    dagger.internal.Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
