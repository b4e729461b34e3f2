/*
 * Supplies a RegionMonitor to Dagger from a single RequestableLocation, resolved in get() and
 * handed to TrackerModule.provideRegionMonitor through the static method that also rejects a null
 * monitor.
 */
package com.siemens.mobility.sensor.di.modul;

import com.siemens.mobility.sensor.sensors.location.RequestableLocation;
import com.siemens.mobility.sensor.tracker.helper.RegionMonitor;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TrackerModule_ProvideRegionMonitorFactory implements Factory<RegionMonitor> {
  private final TrackerModule module;

  /**
   * Despite the name, this provider yields a RequestableLocation, the same type the other tracker
   * factories take.
   */
  private final Provider<RequestableLocation> managerProvider;

  public TrackerModule_ProvideRegionMonitorFactory(TrackerModule module,
      Provider<RequestableLocation> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  public static TrackerModule_ProvideRegionMonitorFactory create(TrackerModule module,
      Provider<RequestableLocation> managerProvider) {
    return new TrackerModule_ProvideRegionMonitorFactory(module, managerProvider);
  }

  public static RegionMonitor provideRegionMonitor(TrackerModule instance,
      RequestableLocation manager) {
    RegionMonitor monitor = instance.provideRegionMonitor(manager);
    dagger.internal.Preconditions.checkNotNullFromProvides(monitor);
    return monitor;
  }

  @Override
  public RegionMonitor get() {
    // Each call resolves the provider and invokes the module again.
    return provideRegionMonitor(module, managerProvider.get());
  }
}
