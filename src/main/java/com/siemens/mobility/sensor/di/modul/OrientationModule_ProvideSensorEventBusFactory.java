/*
 * Exposes OrientationModule.provideSensorEventBus as a Factory for EventBus<Orientation> and needs
 * nothing but the module. Each get() calls the module method again and throws NullPointerException
 * if it returns null.
 */
package com.siemens.mobility.sensor.di.modul;

import com.siemens.mobility.common.eventbus.EventBus;
import com.siemens.mobility.sensor.persistence.entity.sensors.Orientation;

import dagger.internal.Factory;

public final class OrientationModule_ProvideSensorEventBusFactory implements Factory<EventBus<Orientation>> {
  private final OrientationModule module;

  public OrientationModule_ProvideSensorEventBusFactory(OrientationModule module) {
    this.module = module;
  }

  public static OrientationModule_ProvideSensorEventBusFactory create(OrientationModule module) {
    return new OrientationModule_ProvideSensorEventBusFactory(module);
  }

  /**
   * This class keeps no bus instance, so whether callers share one bus is decided by the module
   * method or by scoping outside this class.
   */
  public static EventBus<Orientation> provideSensorEventBus(OrientationModule instance) {
    EventBus<Orientation> bus = instance.provideSensorEventBus();
    dagger.internal.Preconditions.checkNotNullFromProvides(bus);
    return bus;
  }

  @Override
  public EventBus<Orientation> get() {
    return provideSensorEventBus(module);
  }
}
