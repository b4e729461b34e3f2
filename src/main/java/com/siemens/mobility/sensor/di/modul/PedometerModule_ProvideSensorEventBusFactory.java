/*
 * Wraps PedometerModule.provideSensorEventBus as a Factory for EventBus<Step>. The method name
 * does not mention Step, but the type argument fixes what the bus carries. Each get() calls the
 * module method again and throws NullPointerException on null.
 */
package com.siemens.mobility.sensor.di.modul;

import com.siemens.mobility.common.eventbus.EventBus;
import com.siemens.mobility.sensor.persistence.entity.sensors.pedometer.Step;

import dagger.internal.Factory;

public final class PedometerModule_ProvideSensorEventBusFactory implements Factory<EventBus<Step>> {
  private final PedometerModule module;

  public PedometerModule_ProvideSensorEventBusFactory(PedometerModule module) {
    this.module = module;
  }

  public static PedometerModule_ProvideSensorEventBusFactory create(PedometerModule module) {
    return new PedometerModule_ProvideSensorEventBusFactory(module);
  }

  /**
   * Static form that needs only a module instance. It is also what get() delegates to.
   */
  public static EventBus<Step> provideSensorEventBus(PedometerModule instance) {
    EventBus<Step> bus = instance.provideSensorEventBus();
    dagger.internal.Preconditions.checkNotNullFromProvides(bus);
    return bus;
  }

  @Override
  public EventBus<Step> get() {
    return provideSensorEventBus(module);
  }
}
