/*
 * Supplies a RequestableLocation by passing a LocationManagerFactory, taken from its provider, to
 * LocationModule.provideRequestableLocation. Only the module and the provider are stored. Each
 * get() resolves the provider and calls the module method again, with no caching.
 */
package com.siemens.mobility.sensor.di.modul;

import com.siemens.mobility.sensor.sensors.location.RequestableLocation;
import com.siemens.mobility.sensor.sensors.location.manager.standard.LocationManagerFactory;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LocationModule_ProvideRequestableLocationFactory implements Factory<RequestableLocation> {
  private final LocationModule module;

  private final Provider<LocationManagerFactory> locationManagerFactoryProvider;

  public LocationModule_ProvideRequestableLocationFactory(LocationModule module,
      Provider<LocationManagerFactory> locationManagerFactoryProvider) {
    this.module = module;
    this.locationManagerFactoryProvider = locationManagerFactoryProvider;
  }

  public static LocationModule_ProvideRequestableLocationFactory create(LocationModule module,
      Provider<LocationManagerFactory> locationManagerFactoryProvider) {
    return new LocationModule_ProvideRequestableLocationFactory(module, locationManagerFactoryProvider);
  }

  /**
   * Shared by get() and by callers that already have a LocationManagerFactory. A null return from
   * the module ends in a NullPointerException rather than being injected.
   */
  public static RequestableLocation provideRequestableLocation(LocationModule instance,
      LocationManagerFactory locationManagerFactory) {
    RequestableLocation location = instance.provideRequestableLocation(locationManagerFactory);
    dagger.internal.Preconditions.checkNotNullFromProvides(location);
    return location;
  }

  @Override
  public RequestableLocation get() {
    // The LocationManagerFactory is looked up from its provider anew on every call.
    return provideRequestableLocation(module, locationManagerFactoryProvider.get());
  }
}
