/*
 * Supplies a BleManagerFactory by taking five dependencies from their providers and handing them
 * to BluetoothModule's provides method. The five are the BLE scanner, the beacon repository, the
 * BLE configuration repository, the WorkManager and RxSchedulers. get() resolves all five in
 * argument order; the static provideBleManagerFactory then calls the module and rejects a null
 * result. Unlike the activity and location manager factories, it takes RxSchedulers and no event
 * bus.
 */
package com.siemens.mobility.sensor.di.modul;

import androidx.work.WorkManager;

import com.siemens.mobility.common.rx.RxSchedulers;
import com.siemens.mobility.sensor.persistence.repository.config.SensorConfigurationRepository;
import com.siemens.mobility.sensor.persistence.repository.sensors.ble.BeaconRepository;
import com.siemens.mobility.sensor.sensors.ble.BleScanner;
import com.siemens.mobility.sensor.sensors.ble.manager.BleManagerConfiguration;
import com.siemens.mobility.sensor.sensors.ble.manager.standard.BleManagerFactory;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class BluetoothModule_ProvideBleManagerFactoryFactory implements Factory<BleManagerFactory> {
  private final BluetoothModule module;

  /**
   * Source of the BleScanner passed first to the module; asked once per get().
   */
  private final Provider<BleScanner> bleScannerProvider;

  private final Provider<BeaconRepository> beaconRepositoryProvider;

  private final Provider<SensorConfigurationRepository<BleManagerConfiguration>> sensorConfigurationRepositoryProvider;

  private final Provider<WorkManager> workManagerProvider;

  /**
   * Last argument to the module method, so it is resolved after the WorkManager.
   */
  private final Provider<RxSchedulers> rxSchedulersProvider;

  public BluetoothModule_ProvideBleManagerFactoryFactory(BluetoothModule module,
      Provider<BleScanner> bleScannerProvider,
      Provider<BeaconRepository> beaconRepositoryProvider,
      Provider<SensorConfigurationRepository<BleManagerConfiguration>> sensorConfigurationRepositoryProvider,
      Provider<WorkManager> workManagerProvider, Provider<RxSchedulers> rxSchedulersProvider) {
    this.module = module;
    this.bleScannerProvider = bleScannerProvider;
    this.beaconRepositoryProvider = beaconRepositoryProvider;
    this.sensorConfigurationRepositoryProvider = sensorConfigurationRepositoryProvider;
    this.workManagerProvider = workManagerProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public BleManagerFactory get() {
    // Arguments are evaluated left to right, so an exception from any provider stops the later
    // ones and skips the module call.
    return provideBleManagerFactory(module, bleScannerProvider.get(), beaconRepositoryProvider.get(), sensorConfigurationRepositoryProvider.get(), workManagerProvider.get(), rxSchedulersProvider.get());
  }

  public static BluetoothModule_ProvideBleManagerFactoryFactory create(BluetoothModule module,
      Provider<BleScanner> bleScannerProvider,
      Provider<BeaconRepository> beaconRepositoryProvider,
      Provider<SensorConfigurationRepository<BleManagerConfiguration>> sensorConfigurationRepositoryProvider,
      Provider<WorkManager> workManagerProvider, Provider<RxSchedulers> rxSchedulersProvider) {
    return new BluetoothModule_ProvideBleManagerFactoryFactory(module, bleScannerProvider, beaconRepositoryProvider, sensorConfigurationRepositoryProvider, workManagerProvider, rxSchedulersProvider);
  }

  /**
   * Static path for callers holding the five instances; the parameter order mirrors the module
   * method.
   */
  public static BleManagerFactory provideBleManagerFactory(BluetoothModule instance,
      BleScanner bleScanner, BeaconRepository beaconRepository,
      SensorConfigurationRepository<BleManagerConfiguration> sensorConfigurationrepository,
      WorkManager workManager, RxSchedulers rxSchedulers) {
    BleManagerFactory proxyResult = instance.provideBleManagerFactory(bleScanner, beaconRepository, sensorConfigurationrepository, workManager, rxSchedulers);
    // A null from the module becomes a NullPointerException here.
    dagger.internal.Preconditions.checkNotNullFromProvides(proxyResult);
    return proxyResult;
  }
}
