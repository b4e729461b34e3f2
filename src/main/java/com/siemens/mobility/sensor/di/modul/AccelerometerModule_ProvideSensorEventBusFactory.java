/*
 * Dagger Factory for the acceleration EventBus. Every get() calls
 * AccelerometerModule.provideSensorEventBus and null-checks the result. Any sharing of one bus
 * depends on the binding's scope.
 */
package com.siemens.mobility.sensor.di.modul;

import com.siemens.mobility.common.eventbus.EventBus;
import com.siemens.mobility.sensor.persistence.entity.sensors.Acceleration;

import dagger.internal.Factory;

public final class AccelerometerModule_ProvideSensorEventBusFactory implements Factory<EventBus<Acceleration>> {
  private final AccelerometerModule module;

  public AccelerometerModule_ProvideSensorEventBusFactory(AccelerometerModule module) {
    this.module = module;
  }

  /**
   * Keeps no cache, so each call reaches the module again.
   */
  @Override
  public EventBus<Acceleration> get() {
    return provideSensorEventBus(module);
  }

  public static AccelerometerModule_ProvideSensorEventBusFactory create(
      AccelerometerModule module) {
    return new AccelerometerModule_ProvideSensorEventBusFactory(module);
  }

  public static EventBus<Acceleration> provideSensorEventBus(AccelerometerModule instance) {
    EventBus<Acceleration> eventBus = instance.provideSensorEventBus();
    // A null bus throws NullPointerException.
    dagger.internal.Preconditions.checkNotNullFromProvides(eventBus);
    return eventBus;
  }
}
