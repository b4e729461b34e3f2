/*
 * Dagger factory that builds a new NTPRequestHandler on every get, passing it whatever DeviceClock
 * the provider returns at that moment.
 */
package com.siemens.mobility.common.time.ntp;

import com.siemens.mobility.common.time.DeviceClock;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class NTPRequestHandler_Factory implements Factory<NTPRequestHandler> {
  private final Provider<DeviceClock> deviceClockProvider;

  public NTPRequestHandler_Factory(Provider<DeviceClock> deviceClockProvider) {
    this.deviceClockProvider = deviceClockProvider;
  }

  @Override
  public NTPRequestHandler get() {
    return newInstance(deviceClockProvider.get());
  }

  public static NTPRequestHandler_Factory create(Provider<DeviceClock> deviceClockProvider) {
    return new NTPRequestHandler_Factory(deviceClockProvider);
  }

  public static NTPRequestHandler newInstance(DeviceClock deviceClock) {
    return new NTPRequestHandler(deviceClock);
  }
}
