/*
 * Dagger Factory for the accelerometer Rx manager factory. On each get() it takes an
 * AccelerometerManagerFactory from its Provider and passes it to
 * AccelerometerModule.provideAccelerometerManagerRxFactory. The Rx variant is therefore always
 * built on top of the standard factory. A null result fails the Dagger null check.
 */
package com.siemens.mobility.sensor.di.modul;

import com.siemens.mobility.sensor.sensors.accelerometer.manager.rx.AccelerometerManagerRxFactory;
import com.siemens.mobility.sensor.sensors.accelerometer.manager.standard.AccelerometerManagerFactory;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class AccelerometerModule_ProvideAccelerometerManagerRxFactoryFactory implements Factory<AccelerometerManagerRxFactory> {
  private final AccelerometerModule module;

  /**
   * Source of the standard factory. It is resolved again on each get().
   */
  private final Provider<AccelerometerManagerFactory> accelerometerManagerFactoryProvider;

  public AccelerometerModule_ProvideAccelerometerManagerRxFactoryFactory(
      AccelerometerModule module,
      Provider<AccelerometerManagerFactory> accelerometerManagerFactoryProvider) {
    this.module = module;
    this.accelerometerManagerFactoryProvider = accelerometerManagerFactoryProvider;
  }

  /**
   * One Provider lookup per call, then delegation to the module through the static helper.
   */
  @Override
  public AccelerometerManagerRxFactory get() {
    return provideAccelerometerManagerRxFactory(module, accelerometerManagerFactoryProvider.get());
  }

  public static AccelerometerModule_ProvideAccelerometerManagerRxFactoryFactory create(
      AccelerometerModule module,
      Provider<AccelerometerManagerFactory> accelerometerManagerFactoryProvider) {
    return new AccelerometerModule_ProvideAccelerometerManagerRxFactoryFactory(module, accelerometerManagerFactoryProvider);
  }

  /**
   * Lets the component call the module directly with an already resolved standard factory.
   */
  public static AccelerometerManagerRxFactory provideAccelerometerManagerRxFactory(
      AccelerometerModule instance,
      AccelerometerManagerFactory accelerometerManagerFactory) {
    AccelerometerManagerRxFactory manager = instance.provideAccelerometerManagerRxFactory(accelerometerManagerFactory);
    // Throws NullPointerException if the module returned null.
    dagger.internal.Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
