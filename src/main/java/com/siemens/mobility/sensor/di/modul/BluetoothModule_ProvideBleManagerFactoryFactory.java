package com.siemens.mobility.sensor.di.modul;

import androidx.work.WorkManager;

import com.google.android.gms.common.api.c;
import com.siemens.mobility.common.rx.RxSchedulers;
import com.siemens.mobility.sensor.persistence.repository.config.SensorConfigurationRepository;
import com.siemens.mobility.sensor.persistence.repository.sensors.ble.BeaconRepository;
import com.siemens.mobility.sensor.sensors.ble.BleScanner;
import com.siemens.mobility.sensor.sensors.ble.manager.BleManagerConfiguration;
import com.siemens.mobility.sensor.sensors.ble.manager.standard.BleManagerFactory;

import eos.T50;
import eos.Ya;

/**
 * Supplies a BleManagerFactory that BluetoothModule builds from a scanner, a beacon repository, a
 * configuration repository, WorkManager and RxSchedulers.
 */
public final class BluetoothModule_ProvideBleManagerFactoryFactory implements Ya<BleManagerFactory> {
  private final BluetoothModule module;

  private final T50<BleScanner> bleScannerProvider;

  private final T50<BeaconRepository> beaconRepositoryProvider;

  private final T50<SensorConfigurationRepository<BleManagerConfiguration>> sensorConfigurationRepositoryProvider;

  private final T50<WorkManager> workManagerProvider;

  private final T50<RxSchedulers> rxSchedulersProvider;

  public BluetoothModule_ProvideBleManagerFactoryFactory(BluetoothModule module,
      T50<BleScanner> bleScannerProvider,
      T50<BeaconRepository> beaconRepositoryProvider,
      T50<SensorConfigurationRepository<BleManagerConfiguration>> sensorConfigurationRepositoryProvider,
      T50<WorkManager> workManagerProvider, T50<RxSchedulers> rxSchedulersProvider) {
    // Only references are stored here. A null module or provider fails with a NullPointerException
    // on the first get(), not at construction.
    this.module = module;
    this.bleScannerProvider = bleScannerProvider;
    this.beaconRepositoryProvider = beaconRepositoryProvider;
    this.sensorConfigurationRepositoryProvider = sensorConfigurationRepositoryProvider;
    this.workManagerProvider = workManagerProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public BleManagerFactory get() {
    // Providers are resolved left to right on every call. If a provider builds a new object each
    // time, every factory produced here gets its own scanner or repository.
    return provideBleManagerFactory(module, bleScannerProvider.get(), beaconRepositoryProvider.get(), sensorConfigurationRepositoryProvider.get(), workManagerProvider.get(), rxSchedulersProvider.get());
  }

  public static BluetoothModule_ProvideBleManagerFactoryFactory create(BluetoothModule module,
      T50<BleScanner> bleScannerProvider,
      T50<BeaconRepository> beaconRepositoryProvider,
      T50<SensorConfigurationRepository<BleManagerConfiguration>> sensorConfigurationRepositoryProvider,
      T50<WorkManager> workManagerProvider, T50<RxSchedulers> rxSchedulersProvider) {
    return new BluetoothModule_ProvideBleManagerFactoryFactory(module, bleScannerProvider, beaconRepositoryProvider, sensorConfigurationRepositoryProvider, workManagerProvider, rxSchedulersProvider);
  }

  /**
   * Lets callers pass the five dependencies directly. The argument order must match the module
   * method, which takes the scanner first and RxSchedulers last.
   */
  public static BleManagerFactory provideBleManagerFactory(BluetoothModule instance,
      BleScanner bleScanner, BeaconRepository beaconRepository,
      SensorConfigurationRepository<BleManagerConfiguration> sensorConfigurationrepository,
      WorkManager workManager, RxSchedulers rxSchedulers) {
    BleManagerFactory proxyResult = instance.provideBleManagerFactory(bleScanner, beaconRepository, sensorConfigurationrepository, workManager, rxSchedulers);
    c.y(proxyResult);
    return proxyResult;
  }
}
