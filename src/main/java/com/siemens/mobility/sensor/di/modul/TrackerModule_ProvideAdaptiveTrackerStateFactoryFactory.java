/*
 * Supplies an AdaptiveTrackerStateFactory to Dagger by reading a RequestableLocation from its
 * provider and passing it to TrackerModule.provideAdaptiveTrackerStateFactory. get() resolves the
 * provider, and the static method makes the module call and rejects a null result.
 */
package com.siemens.mobility.sensor.di.modul;

import com.siemens.mobility.sensor.sensors.location.RequestableLocation;
import com.siemens.mobility.sensor.tracker.statemachine.factory.AdaptiveTrackerStateFactory;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TrackerModule_ProvideAdaptiveTrackerStateFactoryFactory implements Factory<AdaptiveTrackerStateFactory> {
  private final TrackerModule module;

  private final Provider<RequestableLocation> requestableLocationProvider;

  public TrackerModule_ProvideAdaptiveTrackerStateFactoryFactory(TrackerModule module,
      Provider<RequestableLocation> requestableLocationProvider) {
    this.module = module;
    this.requestableLocationProvider = requestableLocationProvider;
  }

  public static TrackerModule_ProvideAdaptiveTrackerStateFactoryFactory create(
      TrackerModule module, Provider<RequestableLocation> requestableLocationProvider) {
    return new TrackerModule_ProvideAdaptiveTrackerStateFactoryFactory(module, requestableLocationProvider);
  }

  public static AdaptiveTrackerStateFactory provideAdaptiveTrackerStateFactory(TrackerModule instance,
      RequestableLocation requestableLocation) {
    AdaptiveTrackerStateFactory factory = instance.provideAdaptiveTrackerStateFactory(requestableLocation);
    // A null from the module causes a NullPointerException here instead of an injected null state
    // factory.
    dagger.internal.Preconditions.checkNotNullFromProvides(factory);
    return factory;
  }

  @Override
  public AdaptiveTrackerStateFactory get() {
    // The location provider is consulted on each get(), and no factory is cached here.
    return provideAdaptiveTrackerStateFactory(module, requestableLocationProvider.get());
  }
}
