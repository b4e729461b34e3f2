/*
 * Supplies a LocationUpdateService by combining a LocationModule with providers for a Context and
 * a FusedLocationProviderClient. get() resolves both providers and passes the results to the
 * module's provideLocationUpdateService. It then rejects a null result, so a caller of get()
 * receives either a service or an exception. Nothing is cached here, so each get() runs the module
 * method again and may build a new service.
 */
package com.siemens.mobility.sensor.di.modul;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.siemens.mobility.sensor.sensors.location.LocationUpdateService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LocationModule_ProvideLocationUpdateServiceFactory implements Factory<LocationUpdateService> {
  private final LocationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider;

  public LocationModule_ProvideLocationUpdateServiceFactory(LocationModule module,
      Provider<Context> contextProvider,
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.fusedLocationProviderClientProvider = fusedLocationProviderClientProvider;
  }

  public static LocationModule_ProvideLocationUpdateServiceFactory create(LocationModule module,
      Provider<Context> contextProvider, Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider) {
    return new LocationModule_ProvideLocationUpdateServiceFactory(module, contextProvider, fusedLocationProviderClientProvider);
  }

  /**
   * Static form of get() for callers that already hold the arguments. checkNotNullFromProvides
   * throws NullPointerException if the module method returns null, so null never reaches an
   * injection site.
   */
  public static LocationUpdateService provideLocationUpdateService(LocationModule instance,
      Context context, FusedLocationProviderClient fusedLocationProviderClient) {
    LocationUpdateService service = instance.provideLocationUpdateService(context, fusedLocationProviderClient);
    dagger.internal.Preconditions.checkNotNullFromProvides(service);
    return service;
  }

  @Override
  public LocationUpdateService get() {
    // Java evaluates arguments left to right, so the Context is obtained before the location
    // client, and both are obtained before the module method runs.
    return provideLocationUpdateService(module, contextProvider.get(), fusedLocationProviderClientProvider.get());
  }
}
