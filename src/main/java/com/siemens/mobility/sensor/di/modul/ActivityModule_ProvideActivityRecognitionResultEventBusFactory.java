/*
 * Supplies the EventBus for Activity results from ActivityModule's no-argument provides method,
 * with no other dependencies. The activity manager factory provider takes this bus type as its
 * event bus input. A null bus is rejected with a NullPointerException.
 */
package com.siemens.mobility.sensor.di.modul;

import com.siemens.mobility.common.eventbus.EventBus;
import com.siemens.mobility.sensor.persistence.entity.sensors.Activity;

import dagger.internal.Factory;

public final class ActivityModule_ProvideActivityRecognitionResultEventBusFactory implements Factory<EventBus<Activity>> {
  private final ActivityModule module;

  public ActivityModule_ProvideActivityRecognitionResultEventBusFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public EventBus<Activity> get() {
    // Every call goes back to the module; nothing in this class keeps the bus between calls.
    return provideActivityRecognitionResultEventBus(module);
  }

  public static ActivityModule_ProvideActivityRecognitionResultEventBusFactory create(
      ActivityModule module) {
    return new ActivityModule_ProvideActivityRecognitionResultEventBusFactory(module);
  }

  public static EventBus<Activity> provideActivityRecognitionResultEventBus(ActivityModule instance) {
    EventBus<Activity> proxyResult = instance.provideActivityRecognitionResultEventBus();
    dagger.internal.Preconditions.checkNotNullFromProvides(proxyResult);
    return proxyResult;
  }
}
