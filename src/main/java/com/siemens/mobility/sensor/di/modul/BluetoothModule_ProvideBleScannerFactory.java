/*
 * Supplies a BleScanner from BluetoothModule, given a Context, a NetworkClock, a DeviceClock and a
 * Logger pulled from their providers. get() resolves the four and calls the static
 * provideBleScanner. That method calls the module and throws a NullPointerException on a null
 * result. BleScanner is the type the BleManagerFactory provider requests as its first input.
 */
package com.siemens.mobility.sensor.di.modul;

import android.content.Context;

import com.siemens.mobility.common.logging.Logger;
import com.siemens.mobility.common.time.DeviceClock;
import com.siemens.mobility.common.time.NetworkClock;
import com.siemens.mobility.sensor.sensors.ble.BleScanner;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class BluetoothModule_ProvideBleScannerFactory implements Factory<BleScanner> {
  private final BluetoothModule module;

  private final Provider<Context> contextProvider;

  private final Provider<NetworkClock> networkClockProvider;

  private final Provider<DeviceClock> deviceClockProvider;

  private final Provider<Logger> loggerProvider;

  public BluetoothModule_ProvideBleScannerFactory(BluetoothModule module,
      Provider<Context> contextProvider, Provider<NetworkClock> networkClockProvider,
      Provider<DeviceClock> deviceClockProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.networkClockProvider = networkClockProvider;
    this.deviceClockProvider = deviceClockProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public BleScanner get() {
    // Each call asks every provider and the module again; the module decides whether a new scanner
    // is made.
    return provideBleScanner(module, contextProvider.get(), networkClockProvider.get(), deviceClockProvider.get(), loggerProvider.get());
  }

  public static BluetoothModule_ProvideBleScannerFactory create(BluetoothModule module,
      Provider<Context> contextProvider, Provider<NetworkClock> networkClockProvider,
      Provider<DeviceClock> deviceClockProvider, Provider<Logger> loggerProvider) {
    return new BluetoothModule_ProvideBleScannerFactory(module, contextProvider, networkClockProvider, deviceClockProvider, loggerProvider);
  }

  /**
   * Static form for callers already holding all four inputs.
   */
  public static BleScanner provideBleScanner(BluetoothModule instance, Context context,
      NetworkClock networkClock, DeviceClock deviceClock, Logger logger) {
    BleScanner proxyResult = instance.provideBleScanner(context, networkClock, deviceClock, logger);
    // Rejects a null scanner with a NullPointerException.
    dagger.internal.Preconditions.checkNotNullFromProvides(proxyResult);
    return proxyResult;
  }
}
