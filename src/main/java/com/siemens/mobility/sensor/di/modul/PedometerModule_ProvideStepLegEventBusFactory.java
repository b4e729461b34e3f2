/*
 * Wraps PedometerModule.provideStepLegEventBus as a Factory for EventBus<StepLeg>, the bus type
 * the pedometer manager factory takes as its StepLeg bus. Each get() calls the module method
 * again, with no caching, and throws NullPointerException if it returns null.
 */
package com.siemens.mobility.sensor.di.modul;

import com.siemens.mobility.common.eventbus.EventBus;
import com.siemens.mobility.sensor.persistence.entity.sensors.pedometer.StepLeg;

import dagger.internal.Factory;

public final class PedometerModule_ProvideStepLegEventBusFactory implements Factory<EventBus<StepLeg>> {
  private final PedometerModule module;

  public PedometerModule_ProvideStepLegEventBusFactory(PedometerModule module) {
    this.module = module;
  }

  public static PedometerModule_ProvideStepLegEventBusFactory create(PedometerModule module) {
    return new PedometerModule_ProvideStepLegEventBusFactory(module);
  }

  public static EventBus<StepLeg> provideStepLegEventBus(PedometerModule instance) {
    EventBus<StepLeg> bus = instance.provideStepLegEventBus();
    dagger.internal.Preconditions.checkNotNullFromProvides(bus);
    return bus;
  }

  @Override
  public EventBus<StepLeg> get() {
    return provideStepLegEventBus(module);
  }
}
