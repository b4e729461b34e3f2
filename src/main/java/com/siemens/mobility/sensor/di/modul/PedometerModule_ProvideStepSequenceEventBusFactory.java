/*
 * Wraps PedometerModule.provideStepSequenceEventBus as a Factory for EventBus<StepSequence>, the
 * bus type the pedometer manager factory takes as its StepSequence bus. Each get() calls the
 * module method again, with no caching, and throws NullPointerException if it returns null.
 */
package com.siemens.mobility.sensor.di.modul;

import com.siemens.mobility.common.eventbus.EventBus;
import com.siemens.mobility.sensor.persistence.entity.sensors.pedometer.StepSequence;

import dagger.internal.Factory;

public final class PedometerModule_ProvideStepSequenceEventBusFactory implements Factory<EventBus<StepSequence>> {
  private final PedometerModule module;

  public PedometerModule_ProvideStepSequenceEventBusFactory(PedometerModule module) {
    this.module = module;
  }

  public static PedometerModule_ProvideStepSequenceEventBusFactory create(PedometerModule module) {
    return new PedometerModule_ProvideStepSequenceEventBusFactory(module);
  }

  /**
   * Static form that needs only the module; get() delegates here with the stored module.
   */
  public static EventBus<StepSequence> provideStepSequenceEventBus(PedometerModule instance) {
    EventBus<StepSequence> bus = instance.provideStepSequenceEventBus();
    dagger.internal.Preconditions.checkNotNullFromProvides(bus);
    return bus;
  }

  @Override
  public EventBus<StepSequence> get() {
    return provideStepSequenceEventBus(module);
  }
}
