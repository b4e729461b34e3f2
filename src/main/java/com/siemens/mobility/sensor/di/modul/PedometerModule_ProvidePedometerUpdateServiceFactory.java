/*
 * Supplies a PedometerUpdateService built from the Android SensorManager and an EventBus of Step
 * values through PedometerModule.providePedometerUpdateService. The bus type matches what
 * PedometerModule_ProvideSensorEventBusFactory produces and what the pedometer manager factory
 * takes as its Step bus. get() resolves both providers, calls the module method and rejects a null
 * result. No instance is kept between calls.
 */
package com.siemens.mobility.sensor.di.modul;

import android.hardware.SensorManager;

import com.siemens.mobility.common.eventbus.EventBus;
import com.siemens.mobility.sensor.persistence.entity.sensors.pedometer.Step;
import com.siemens.mobility.sensor.sensors.pedometer.PedometerUpdateService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PedometerModule_ProvidePedometerUpdateServiceFactory implements Factory<PedometerUpdateService> {
  private final PedometerModule module;

  private final Provider<SensorManager> sensorManagerProvider;

  private final Provider<EventBus<Step>> eventBusProvider;

  public PedometerModule_ProvidePedometerUpdateServiceFactory(PedometerModule module,
      Provider<SensorManager> sensorManagerProvider, Provider<EventBus<Step>> eventBusProvider) {
    this.module = module;
    this.sensorManagerProvider = sensorManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static PedometerModule_ProvidePedometerUpdateServiceFactory create(PedometerModule module,
      Provider<SensorManager> sensorManagerProvider, Provider<EventBus<Step>> eventBusProvider) {
    return new PedometerModule_ProvidePedometerUpdateServiceFactory(module, sensorManagerProvider, eventBusProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException on a null module result, so callers never
   * receive null.
   */
  public static PedometerUpdateService providePedometerUpdateService(PedometerModule instance,
      SensorManager sensorManager, EventBus<Step> eventBus) {
    PedometerUpdateService service = instance.providePedometerUpdateService(sensorManager, eventBus);
    dagger.internal.Preconditions.checkNotNullFromProvides(service);
    return service;
  }

  @Override
  public PedometerUpdateService get() {
    // SensorManager is resolved before the EventBus, and both are resolved before the module
    // method runs.
    return providePedometerUpdateService(module, sensorManagerProvider.get(), eventBusProvider.get());
  }
}
