/*
 * Supplies a BleManagerRx by taking a Context, a NetworkClock, a DeviceClock and a Logger from
 * their providers and passing them to BluetoothModule's provideBleManagerRx. Each get() resolves
 * the four in that order and calls the static method, which rejects a null result. It takes the
 * same four inputs as the BleScanner provider, and no BleScanner is passed to it.
 */
package com.siemens.mobility.sensor.di.modul;

import android.content.Context;

import com.siemens.mobility.common.logging.Logger;
import com.siemens.mobility.common.time.DeviceClock;
import com.siemens.mobility.common.time.NetworkClock;
import com.siemens.mobility.sensor.sensors.ble.manager.rx.BleManagerRx;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class BluetoothModule_ProvideBleManagerRxFactory implements Factory<BleManagerRx> {
  private final BluetoothModule module;

  private final Provider<Context> contextProvider;

  /**
   * Network and device clocks are passed separately, network first, matching the module method's
   * parameter order.
   */
  private final Provider<NetworkClock> networkClockProvider;

  private final Provider<DeviceClock> deviceClockProvider;

  private final Provider<Logger> loggerProvider;

  public BluetoothModule_ProvideBleManagerRxFactory(BluetoothModule module,
      Provider<Context> contextProvider, Provider<NetworkClock> networkClockProvider,
      Provider<DeviceClock> deviceClockProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.networkClockProvider = networkClockProvider;
    this.deviceClockProvider = deviceClockProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public BleManagerRx get() {
    // Every provider is asked on each call, and nothing here keeps the BleManagerRx between calls.
    return provideBleManagerRx(module, contextProvider.get(), networkClockProvider.get(), deviceClockProvider.get(), loggerProvider.get());
  }

  public static BluetoothModule_ProvideBleManagerRxFactory create(BluetoothModule module,
      Provider<Context> contextProvider, Provider<NetworkClock> networkClockProvider,
      Provider<DeviceClock> deviceClockProvider, Provider<Logger> loggerProvider) {
    return new BluetoothModule_ProvideBleManagerRxFactory(module, contextProvider, networkClockProvider, deviceClockProvider, loggerProvider);
  }

  public static BleManagerRx provideBleManagerRx(BluetoothModule instance, Context context,
      NetworkClock networkClock, DeviceClock deviceClock, Logger logger) {
    BleManagerRx proxyResult = instance.provideBleManagerRx(context, networkClock, deviceClock, logger);
    // Throws a NullPointerException when the module returns null.
    dagger.internal.Preconditions.checkNotNullFromProvides(proxyResult);
    return proxyResult;
  }
}
