package com.siemens.mobility.sensor.di.modul;

import com.google.android.gms.common.api.c;
import com.siemens.mobility.sensor.sensors.accelerometer.manager.rx.AccelerometerManagerRxFactory;
import com.siemens.mobility.sensor.sensors.accelerometer.manager.standard.AccelerometerManagerFactory;

import eos.T50;
import eos.Ya;

/**
 * Builds the Rx factory on top of the standard AccelerometerManagerFactory taken from the
 * provider.
 */
public final class AccelerometerModule_ProvideAccelerometerManagerRxFactoryFactory implements Ya<AccelerometerManagerRxFactory> {
  private final AccelerometerModule module;

  private final T50<AccelerometerManagerFactory> accelerometerManagerFactoryProvider;

  public AccelerometerModule_ProvideAccelerometerManagerRxFactoryFactory(
      AccelerometerModule module,
      T50<AccelerometerManagerFactory> accelerometerManagerFactoryProvider) {
    this.module = module;
    this.accelerometerManagerFactoryProvider = accelerometerManagerFactoryProvider;
  }

  @Override
  public AccelerometerManagerRxFactory get() {
    // The standard factory is fetched again on every get(). No result is kept in this class.
    return provideAccelerometerManagerRxFactory(module, accelerometerManagerFactoryProvider.get());
  }

  public static AccelerometerModule_ProvideAccelerometerManagerRxFactoryFactory create(
      AccelerometerModule module,
      T50<AccelerometerManagerFactory> accelerometerManagerFactoryProvider) {
    return new AccelerometerModule_ProvideAccelerometerManagerRxFactoryFactory(module, accelerometerManagerFactoryProvider);
  }

  /**
   * Lets callers pass an existing standard factory directly.
   */
  public static AccelerometerManagerRxFactory provideAccelerometerManagerRxFactory(
      AccelerometerModule instance,
      AccelerometerManagerFactory accelerometerManagerFactory) {
    AccelerometerManagerRxFactory manager = instance.provideAccelerometerManagerRxFactory(accelerometerManagerFactory);
    c.y(manager);
    return manager;
  }
}
