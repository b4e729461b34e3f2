/*
 * Supplies the EventBus that carries BleScanException values, taken from BluetoothModule's
 * no-argument providerBleScanErrorEventBus. get() forwards to the static method, which calls the
 * module and throws a NullPointerException if it returns null.
 */
package com.siemens.mobility.sensor.di.modul;

import com.siemens.mobility.common.eventbus.EventBus;
import com.siemens.mobility.sensor.sensors.ble.BleScanException;

import dagger.internal.Factory;

public final class BluetoothModule_ProviderBleScanErrorEventBusFactory implements Factory<EventBus<BleScanException>> {
  private final BluetoothModule module;

  public BluetoothModule_ProviderBleScanErrorEventBusFactory(BluetoothModule module) {
    this.module = module;
  }

  @Override
  public EventBus<BleScanException> get() {
    // No caching here: every call reaches the module again.
    return providerBleScanErrorEventBus(module);
  }

  public static BluetoothModule_ProviderBleScanErrorEventBusFactory create(BluetoothModule module) {
    return new BluetoothModule_ProviderBleScanErrorEventBusFactory(module);
  }

  public static EventBus<BleScanException> providerBleScanErrorEventBus(BluetoothModule instance) {
    EventBus<BleScanException> proxyResult = instance.providerBleScanErrorEventBus();
    dagger.internal.Preconditions.checkNotNullFromProvides(proxyResult);
    return proxyResult;
  }
}
