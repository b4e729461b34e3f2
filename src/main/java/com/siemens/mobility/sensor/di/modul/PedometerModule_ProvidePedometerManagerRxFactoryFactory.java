/*
 * Supplies a PedometerManagerRxFactory derived from the standard PedometerManagerFactory. get()
 * resolves that factory through its provider, hands it to
 * PedometerModule.providePedometerManagerRxFactory and rejects null. The Rx factory is rebuilt on
 * every call, since only the module and the provider are stored.
 */
package com.siemens.mobility.sensor.di.modul;

import com.siemens.mobility.sensor.sensors.pedometer.manager.rx.PedometerManagerRxFactory;
import com.siemens.mobility.sensor.sensors.pedometer.manager.standard.PedometerManagerFactory;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PedometerModule_ProvidePedometerManagerRxFactoryFactory implements Factory<PedometerManagerRxFactory> {
  private final PedometerModule module;

  private final Provider<PedometerManagerFactory> pedometerManagerFactoryProvider;

  public PedometerModule_ProvidePedometerManagerRxFactoryFactory(PedometerModule module,
      Provider<PedometerManagerFactory> pedometerManagerFactoryProvider) {
    this.module = module;
    this.pedometerManagerFactoryProvider = pedometerManagerFactoryProvider;
  }

  public static PedometerModule_ProvidePedometerManagerRxFactoryFactory create(
      PedometerModule module,
      Provider<PedometerManagerFactory> pedometerManagerFactoryProvider) {
    return new PedometerModule_ProvidePedometerManagerRxFactoryFactory(module, pedometerManagerFactoryProvider);
  }

  /**
   * Static form for callers that already hold a PedometerManagerFactory. A null module result
   * becomes a NullPointerException.
   */
  public static PedometerManagerRxFactory providePedometerManagerRxFactory(PedometerModule instance,
      PedometerManagerFactory pedometerManagerFactory) {
    PedometerManagerRxFactory rxFactory = instance.providePedometerManagerRxFactory(pedometerManagerFactory);
    dagger.internal.Preconditions.checkNotNullFromProvides(rxFactory);
    return rxFactory;
  }

  @Override
  public PedometerManagerRxFactory get() {
    // Resolving the provider may itself build the standard factory and its ten dependencies before
    // the Rx factory is made.
    return providePedometerManagerRxFactory(module, pedometerManagerFactoryProvider.get());
  }
}
