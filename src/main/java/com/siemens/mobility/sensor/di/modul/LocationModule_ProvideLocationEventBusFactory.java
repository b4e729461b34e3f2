/*
 * Supplies the EventBus for Location values from LocationModule's no-argument provides method and
 * rejects null with a NullPointerException. The LocationManagerFactory provider takes this bus
 * type as its event bus input.
 */
package com.siemens.mobility.sensor.di.modul;

import com.siemens.mobility.common.eventbus.EventBus;
import com.siemens.mobility.sensor.persistence.entity.sensors.Location;

import dagger.internal.Factory;

public final class LocationModule_ProvideLocationEventBusFactory implements Factory<EventBus<Location>> {
  private final LocationModule module;

  public LocationModule_ProvideLocationEventBusFactory(LocationModule module) {
    this.module = module;
  }

  @Override
  public EventBus<Location> get() {
    // Every call goes back to the module; nothing in this class keeps the bus between calls.
    return provideLocationEventBus(module);
  }

  public static LocationModule_ProvideLocationEventBusFactory create(LocationModule module) {
    return new LocationModule_ProvideLocationEventBusFactory(module);
  }

  public static EventBus<Location> provideLocationEventBus(LocationModule instance) {
    EventBus<Location> proxyResult = instance.provideLocationEventBus();
    dagger.internal.Preconditions.checkNotNullFromProvides(proxyResult);
    return proxyResult;
  }
}
