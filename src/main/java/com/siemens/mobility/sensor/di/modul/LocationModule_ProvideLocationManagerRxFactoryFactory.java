/*
 * Builds the LocationManagerRxFactory by taking the standard LocationManagerFactory from its
 * provider and passing it to LocationModule's provides method. The Rx factory can only be made
 * once the standard factory can. get() resolves that dependency on each call, and the static
 * method throws a NullPointerException on a null result.
 */
package com.siemens.mobility.sensor.di.modul;

import com.siemens.mobility.sensor.sensors.location.manager.rx.LocationManagerRxFactory;
import com.siemens.mobility.sensor.sensors.location.manager.standard.LocationManagerFactory;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class LocationModule_ProvideLocationManagerRxFactoryFactory implements Factory<LocationManagerRxFactory> {
  private final LocationModule module;

  private final Provider<LocationManagerFactory> locationManagerFactoryProvider;

  public LocationModule_ProvideLocationManagerRxFactoryFactory(LocationModule module,
      Provider<LocationManagerFactory> locationManagerFactoryProvider) {
    this.module = module;
    this.locationManagerFactoryProvider = locationManagerFactoryProvider;
  }

  @Override
  public LocationManagerRxFactory get() {
    // The provider is asked again on each call, so whether two Rx factories share one standard
    // factory depends on that provider.
    return provideLocationManagerRxFactory(module, locationManagerFactoryProvider.get());
  }

  public static LocationModule_ProvideLocationManagerRxFactoryFactory create(LocationModule module,
      Provider<LocationManagerFactory> locationManagerFactoryProvider) {
    return new LocationModule_ProvideLocationManagerRxFactoryFactory(module, locationManagerFactoryProvider);
  }

  public static LocationManagerRxFactory provideLocationManagerRxFactory(LocationModule instance,
      LocationManagerFactory locationManagerFactory) {
    LocationManagerRxFactory proxyResult = instance.provideLocationManagerRxFactory(locationManagerFactory);
    // Catches a null from the module before it reaches any injected class.
    dagger.internal.Preconditions.checkNotNullFromProvides(proxyResult);
    return proxyResult;
  }
}
