/*
 * Supplies an AreaMonitor to Dagger by giving TrackerModule.provideAreaMonitor a
 * RequestableLocation and an AdvancedSharedPreferences taken from two providers. Nothing is
 * resolved when the factory is built; get() pulls both values, and the static provideAreaMonitor
 * performs the module call and the null check.
 */
package com.siemens.mobility.sensor.di.modul;

import com.siemens.mobility.common.preferences.AdvancedSharedPreferences;
import com.siemens.mobility.sensor.sensors.location.RequestableLocation;
import com.siemens.mobility.sensor.tracker.helper.AreaMonitor;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TrackerModule_ProvideAreaMonitorFactory implements Factory<AreaMonitor> {
  private final TrackerModule module;

  private final Provider<RequestableLocation> requestableLocationProvider;

  private final Provider<AdvancedSharedPreferences> prefsProvider;

  public TrackerModule_ProvideAreaMonitorFactory(TrackerModule module,
      Provider<RequestableLocation> requestableLocationProvider,
      Provider<AdvancedSharedPreferences> prefsProvider) {
    this.module = module;
    this.requestableLocationProvider = requestableLocationProvider;
    this.prefsProvider = prefsProvider;
  }

  public static TrackerModule_ProvideAreaMonitorFactory create(TrackerModule module,
      Provider<RequestableLocation> requestableLocationProvider,
      Provider<AdvancedSharedPreferences> prefsProvider) {
    return new TrackerModule_ProvideAreaMonitorFactory(module, requestableLocationProvider, prefsProvider);
  }

  public static AreaMonitor provideAreaMonitor(TrackerModule instance,
      RequestableLocation requestableLocation, AdvancedSharedPreferences prefs) {
    AreaMonitor monitor = instance.provideAreaMonitor(requestableLocation, prefs);
    // Stops with a NullPointerException if the module yields no monitor, so injection sites never
    // receive null.
    dagger.internal.Preconditions.checkNotNullFromProvides(monitor);
    return monitor;
  }

  @Override
  public AreaMonitor get() {
    // The location provider is called before the preferences provider, following Java's
    // left-to-right argument order; each get() asks the module for a monitor again.
    return provideAreaMonitor(module, requestableLocationProvider.get(), prefsProvider.get());
  }
}
