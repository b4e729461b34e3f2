/*
 * Dagger factory for NtpClock. get reads the persister, request handler and device clock from
 * their providers on every call and builds a new clock. create only stores the providers, and
 * newInstance calls the constructor directly. Separate clocks share a stored reference only if the
 * persister provider returns the same persister.
 */
package com.siemens.mobility.common.time.ntp;

import com.siemens.mobility.common.time.DeviceClock;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class NtpClock_Factory implements Factory<NtpClock> {
  private final Provider<NtpTimeReferencePersister> ntpTimeReferencePersisterProvider;

  private final Provider<NTPRequestHandler> ntpRequestHandlerProvider;

  private final Provider<DeviceClock> deviceClockProvider;

  public NtpClock_Factory(Provider<NtpTimeReferencePersister> ntpTimeReferencePersisterProvider,
      Provider<NTPRequestHandler> ntpRequestHandlerProvider,
      Provider<DeviceClock> deviceClockProvider) {
    this.ntpTimeReferencePersisterProvider = ntpTimeReferencePersisterProvider;
    this.ntpRequestHandlerProvider = ntpRequestHandlerProvider;
    this.deviceClockProvider = deviceClockProvider;
  }

  @Override
  public NtpClock get() {
    // Providers are read in constructor order: persister, handler, clock. A null from any of them
    // makes the NtpClock constructor throw NullPointerException through Objects.requireNonNull.
    return newInstance(ntpTimeReferencePersisterProvider.get(), ntpRequestHandlerProvider.get(), deviceClockProvider.get());
  }

  public static NtpClock_Factory create(
      Provider<NtpTimeReferencePersister> ntpTimeReferencePersisterProvider,
      Provider<NTPRequestHandler> ntpRequestHandlerProvider,
      Provider<DeviceClock> deviceClockProvider) {
    return new NtpClock_Factory(ntpTimeReferencePersisterProvider, ntpRequestHandlerProvider, deviceClockProvider);
  }

  public static NtpClock newInstance(NtpTimeReferencePersister ntpTimeReferencePersister,
      NTPRequestHandler ntpRequestHandler, DeviceClock deviceClock) {
    return new NtpClock(ntpTimeReferencePersister, ntpRequestHandler, deviceClock);
  }
}
