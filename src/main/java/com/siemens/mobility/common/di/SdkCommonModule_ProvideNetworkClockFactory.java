/*
 * Dagger factory that assembles a NetworkClock from the module and three providers: an NTP time
 * reference persister, an NTP request handler and a device clock. Each get() resolves all three
 * providers, calls module.provideNetworkClock with them, and rejects a null result with
 * NullPointerException. No instance is cached here; DaggerCommonComponent wraps this factory in
 * DoubleCheck, so the clock is built once per component.
 */
package com.siemens.mobility.common.di;

import com.siemens.mobility.common.time.DeviceClock;
import com.siemens.mobility.common.time.NetworkClock;
import com.siemens.mobility.common.time.ntp.NTPRequestHandler;
import com.siemens.mobility.common.time.ntp.NtpTimeReferencePersister;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SdkCommonModule_ProvideNetworkClockFactory implements Factory<NetworkClock> {
    private final SdkCommonModule module;
    private final Provider<NtpTimeReferencePersister> ntpTimeReferencePersisterProvider;
    private final Provider<NTPRequestHandler> ntpRequestHandlerProvider;
    private final Provider<DeviceClock> deviceClockProvider;

    public SdkCommonModule_ProvideNetworkClockFactory(SdkCommonModule module, Provider<NtpTimeReferencePersister> ntpTimeReferencePersisterProvider, Provider<NTPRequestHandler> ntpRequestHandlerProvider, Provider<DeviceClock> deviceClockProvider) {
        this.module = module;
        this.ntpTimeReferencePersisterProvider = ntpTimeReferencePersisterProvider;
        this.ntpRequestHandlerProvider = ntpRequestHandlerProvider;
        this.deviceClockProvider = deviceClockProvider;
    }

    public static SdkCommonModule_ProvideNetworkClockFactory create(SdkCommonModule module, Provider<NtpTimeReferencePersister> ntpTimeReferencePersisterProvider, Provider<NTPRequestHandler> ntpRequestHandlerProvider, Provider<DeviceClock> deviceClockProvider) {
        return new SdkCommonModule_ProvideNetworkClockFactory(module, ntpTimeReferencePersisterProvider, ntpRequestHandlerProvider, deviceClockProvider);
    }

    /**
     * Static path for callers that already hold all three dependencies; the argument order matches
     * the parameters of module.provideNetworkClock.
     */
    public static NetworkClock provideNetworkClock(SdkCommonModule module, NtpTimeReferencePersister ntpTimeReferencePersister, NTPRequestHandler nTPRequestHandler, DeviceClock deviceClock) {
        NetworkClock networkClock = module.provideNetworkClock(ntpTimeReferencePersister, nTPRequestHandler, deviceClock);
        dagger.internal.Preconditions.checkNotNullFromProvides(networkClock);
        return networkClock;
    }

    @Override
    public NetworkClock get() {
        // Each provider is called once per get(), in order from left to right, so an unscoped
        // provider yields a fresh object every time a clock is built.
        return provideNetworkClock(this.module, this.ntpTimeReferencePersisterProvider.get(), this.ntpRequestHandlerProvider.get(), this.deviceClockProvider.get());
    }
}
