/*
 * Supplies a Play services FusedLocationProviderClient by taking a Context from its provider and
 * handing it to LocationModule's provides method. get() resolves the Context on every call. The
 * static method rejects a null client with a NullPointerException.
 */
package com.siemens.mobility.sensor.di.modul;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class LocationModule_ProvideFusedLocationProviderClientFactory implements Factory<FusedLocationProviderClient> {
  private final LocationModule module;

  private final Provider<Context> contextProvider;

  public LocationModule_ProvideFusedLocationProviderClientFactory(LocationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FusedLocationProviderClient get() {
    // The Context lookup precedes every client request; whether the client instance is reused is
    // left to the module.
    return provideFusedLocationProviderClient(module, contextProvider.get());
  }

  public static LocationModule_ProvideFusedLocationProviderClientFactory create(
      LocationModule module, Provider<Context> contextProvider) {
    return new LocationModule_ProvideFusedLocationProviderClientFactory(module, contextProvider);
  }

  /**
   * Static form for callers that already hold a Context.
   */
  public static FusedLocationProviderClient provideFusedLocationProviderClient(LocationModule instance,
      Context context) {
    FusedLocationProviderClient proxyResult = instance.provideFusedLocationProviderClient(context);
    dagger.internal.Preconditions.checkNotNullFromProvides(proxyResult);
    return proxyResult;
  }
}
