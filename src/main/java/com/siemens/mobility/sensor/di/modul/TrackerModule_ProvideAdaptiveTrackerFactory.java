/*
 * Builds an AdaptiveTrackerManager for Dagger from seven dependencies that
 * TrackerModule.provideAdaptiveTracker combines. The constructor and create() only store the
 * module and the providers, so no dependency is resolved until get() runs. get() then pulls one
 * value from each provider and routes them through the static provideAdaptiveTracker, which is the
 * one place the module method is called and its result is checked for null.
 */
package com.siemens.mobility.sensor.di.modul;

import android.content.Context;

import com.siemens.mobility.sensor.sensors.activity.manager.standard.ActivityRecognitionManagerFactory;
import com.siemens.mobility.sensor.sensors.location.manager.standard.LocationManagerFactory;
import com.siemens.mobility.sensor.tracker.helper.AreaMonitor;
import com.siemens.mobility.sensor.tracker.helper.RegionMonitor;
import com.siemens.mobility.sensor.tracker.helper.StateShifter;
import com.siemens.mobility.sensor.tracker.manager.AdaptiveTrackerManager;
import com.siemens.mobility.sensor.tracker.statemachine.factory.AdaptiveTrackerStateFactory;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TrackerModule_ProvideAdaptiveTrackerFactory implements Factory<AdaptiveTrackerManager> {
  private final TrackerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LocationManagerFactory> locationManagerFactoryProvider;

  private final Provider<ActivityRecognitionManagerFactory> activityRecognitionManagerFactoryProvider;

  private final Provider<AdaptiveTrackerStateFactory> stateFactoryProvider;

  private final Provider<StateShifter> stateShifterProvider;

  private final Provider<RegionMonitor> regionMonitorProvider;

  private final Provider<AreaMonitor> areaMonitorProvider;

  /**
   * Only keeps references, and calls no provider, so creating the factory builds none of the
   * tracker's dependencies.
   */
  public TrackerModule_ProvideAdaptiveTrackerFactory(TrackerModule module,
      Provider<Context> contextProvider,
      Provider<LocationManagerFactory> locationManagerFactoryProvider,
      Provider<ActivityRecognitionManagerFactory> activityRecognitionManagerFactoryProvider,
      Provider<AdaptiveTrackerStateFactory> stateFactoryProvider,
      Provider<StateShifter> stateShifterProvider, Provider<RegionMonitor> regionMonitorProvider,
      Provider<AreaMonitor> areaMonitorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.locationManagerFactoryProvider = locationManagerFactoryProvider;
    this.activityRecognitionManagerFactoryProvider = activityRecognitionManagerFactoryProvider;
    this.stateFactoryProvider = stateFactoryProvider;
    this.stateShifterProvider = stateShifterProvider;
    this.regionMonitorProvider = regionMonitorProvider;
    this.areaMonitorProvider = areaMonitorProvider;
  }

  /**
   * Static entry point equivalent to the constructor; it adds no checks or caching of its own.
   */
  public static TrackerModule_ProvideAdaptiveTrackerFactory create(TrackerModule module,
      Provider<Context> contextProvider,
      Provider<LocationManagerFactory> locationManagerFactoryProvider,
      Provider<ActivityRecognitionManagerFactory> activityRecognitionManagerFactoryProvider,
      Provider<AdaptiveTrackerStateFactory> stateFactoryProvider,
      Provider<StateShifter> stateShifterProvider, Provider<RegionMonitor> regionMonitorProvider,
      Provider<AreaMonitor> areaMonitorProvider) {
    return new TrackerModule_ProvideAdaptiveTrackerFactory(module, contextProvider, locationManagerFactoryProvider, activityRecognitionManagerFactoryProvider, stateFactoryProvider, stateShifterProvider, regionMonitorProvider, areaMonitorProvider);
  }

  /**
   * Usable without providers: callers that already hold the seven objects get the same module call
   * and null check as get().
   */
  public static AdaptiveTrackerManager provideAdaptiveTracker(TrackerModule instance,
      Context context, LocationManagerFactory locationManagerFactory,
      ActivityRecognitionManagerFactory activityRecognitionManagerFactory,
      AdaptiveTrackerStateFactory stateFactory, StateShifter stateShifter,
      RegionMonitor regionMonitor, AreaMonitor areaMonitor) {
    // Arguments are passed in the order the module method declares them; each parameter has a
    // distinct type, so reordering them here would not compile.
    AdaptiveTrackerManager manager = instance.provideAdaptiveTracker(context, locationManagerFactory, activityRecognitionManagerFactory, stateFactory, stateShifter, regionMonitor, areaMonitor);
    // Throws a NullPointerException if the module returned null, so a missing manager fails at
    // this provision rather than later where it is injected.
    dagger.internal.Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }

  @Override
  public AdaptiveTrackerManager get() {
    // Every call resolves all seven providers again, left to right starting with the context, and
    // calls the module method anew; this class keeps no instance between calls.
    return provideAdaptiveTracker(module, contextProvider.get(), locationManagerFactoryProvider.get(), activityRecognitionManagerFactoryProvider.get(), stateFactoryProvider.get(), stateShifterProvider.get(), regionMonitorProvider.get(), areaMonitorProvider.get());
  }
}
