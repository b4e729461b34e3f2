/*
 * Supplies an OrientationManagerRxFactory built on top of the standard OrientationManagerFactory,
 * so the Rx variant depends on the standard one being resolvable first. get() takes the
 * OrientationManagerFactory from its provider, passes it to
 * OrientationModule.provideOrientationManagerRxFactory and fails on a null result. Nothing is kept
 * between calls.
 */
package com.siemens.mobility.sensor.di.modul;

import com.siemens.mobility.sensor.sensors.orientation.manager.rx.OrientationManagerRxFactory;
import com.siemens.mobility.sensor.sensors.orientation.manager.standard.OrientationManagerFactory;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OrientationModule_ProvideOrientationManagerRxFactoryFactory implements Factory<OrientationManagerRxFactory> {
  private final OrientationModule module;

  private final Provider<OrientationManagerFactory> orientationManagerFactoryProvider;

  public OrientationModule_ProvideOrientationManagerRxFactoryFactory(OrientationModule module,
      Provider<OrientationManagerFactory> orientationManagerFactoryProvider) {
    this.module = module;
    this.orientationManagerFactoryProvider = orientationManagerFactoryProvider;
  }

  public static OrientationModule_ProvideOrientationManagerRxFactoryFactory create(
      OrientationModule module,
      Provider<OrientationManagerFactory> orientationManagerFactoryProvider) {
    return new OrientationModule_ProvideOrientationManagerRxFactoryFactory(module, orientationManagerFactoryProvider);
  }

  /**
   * Usable with an already built OrientationManagerFactory. The null check throws
   * NullPointerException rather than return a null Rx factory.
   */
  public static OrientationManagerRxFactory provideOrientationManagerRxFactory(
      OrientationModule instance, OrientationManagerFactory orientationManagerFactory) {
    OrientationManagerRxFactory rxFactory = instance.provideOrientationManagerRxFactory(orientationManagerFactory);
    dagger.internal.Preconditions.checkNotNullFromProvides(rxFactory);
    return rxFactory;
  }

  @Override
  public OrientationManagerRxFactory get() {
    // The standard factory is fetched from its provider on every call, before the Rx factory is
    // built from it.
    return provideOrientationManagerRxFactory(module, orientationManagerFactoryProvider.get());
  }
}
