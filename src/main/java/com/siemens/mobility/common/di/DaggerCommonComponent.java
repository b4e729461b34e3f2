/*
 * Builds the common dependency graph from a single SdkCommonModule: the builder takes the module,
 * the constructor wires one provider per dependency, and each interface method just calls its
 * provider. Most providers are wrapped in DoubleCheck, so the module method runs on the first
 * request and the same object is returned afterwards. The network clock is the one dependency
 * assembled from other providers: a persister fed by the shared preferences provider, an NTP
 * request handler and a device clock.
 */
package com.siemens.mobility.common.di;

import android.content.SharedPreferences;

import com.siemens.mobility.common.logging.Logger;
import com.siemens.mobility.common.preferences.AdvancedSharedPreferences;
import com.siemens.mobility.common.rx.RxSchedulers;
import com.siemens.mobility.common.time.DeviceClock_Factory;
import com.siemens.mobility.common.time.NetworkClock;
import com.siemens.mobility.common.time.ntp.NTPRequestHandler;
import com.siemens.mobility.common.time.ntp.NTPRequestHandler_Factory;
import com.siemens.mobility.common.time.ntp.NtpTimeReferencePersister;
import com.siemens.mobility.common.time.ntp.NtpTimeReferencePersister_Factory;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;

import java.util.Objects;

public final class DaggerCommonComponent implements CommonComponent {
    private final DaggerCommonComponent commonComponent = this;

    private Provider<RxSchedulers> provideRxSchedulersProvider;
    private Provider<SharedPreferences> provideSharedPreferencesProvider;
    /**
     * Not wrapped in DoubleCheck, so each get() builds a new persister; it is read when the cached
     * network clock is first created.
     */
    private Provider<NtpTimeReferencePersister> ntpTimeReferencePersisterProvider;
    private Provider<NTPRequestHandler> nTPRequestHandlerProvider;


    private Provider<NetworkClock> provideNetworkClockProvider;
    private Provider<AdvancedSharedPreferences> provideAdvancedSharedPreferencesProvider;
    private Provider<Logger> provideLoggerProvider;



    private DaggerCommonComponent(SdkCommonModule sdkCommonModule) {
        initialize(sdkCommonModule);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each factory keeps the provider reference it is given at creation.
     * provideSharedPreferencesProvider must therefore be assigned before the persister factory,
     * and both NTP providers before the network clock factory, or a null provider would be stored.
     */
    private void initialize(SdkCommonModule sdkCommonModule) {
        provideRxSchedulersProvider = DoubleCheck.provider(SdkCommonModule_ProvideRxSchedulersFactory.create(sdkCommonModule));
        provideSharedPreferencesProvider = DoubleCheck.provider(SdkCommonModule_ProvideSharedPreferencesFactory.create(sdkCommonModule));
        ntpTimeReferencePersisterProvider = NtpTimeReferencePersister_Factory.create(provideSharedPreferencesProvider);
        nTPRequestHandlerProvider = NTPRequestHandler_Factory.create(DeviceClock_Factory.create());
        // DeviceClock_Factory.create() is called again here, so the clock and the request handler
        // use two separate device clock factories.
        provideNetworkClockProvider = DoubleCheck.provider(SdkCommonModule_ProvideNetworkClockFactory.create(sdkCommonModule, ntpTimeReferencePersisterProvider, nTPRequestHandlerProvider, DeviceClock_Factory.create()));
        provideAdvancedSharedPreferencesProvider = DoubleCheck.provider(SdkCommonModule_ProvideAdvancedSharedPreferencesFactory.create(sdkCommonModule));
        provideLoggerProvider = DoubleCheck.provider(SdkCommonModule_ProvideLoggerFactory.create(sdkCommonModule));
    }

    @Override
    public RxSchedulers provideRxSchedulers() {
        return this.provideRxSchedulersProvider.get();
    }

    @Override
    public NetworkClock provideNetworkClock() {
        return this.provideNetworkClockProvider.get();
    }

    @Override
    public AdvancedSharedPreferences provideAdvancedSharedPreferences() {
        return this.provideAdvancedSharedPreferencesProvider.get();
    }

    @Override
    public Logger provideLogger() {
        return this.provideLoggerProvider.get();
    }

    @Override
    public SharedPreferences provideSharedPreferences() {
        return this.provideSharedPreferencesProvider.get();
    }

    public static final class Builder {
        private SdkCommonModule sdkCommonModule;

        private Builder() {
        }

        public CommonComponent build() {
            // Throws IllegalStateException if sdkCommonModule() was never called, since the module
            // is the graph's only input.
            dagger.internal.Preconditions.checkBuilderRequirement(this.sdkCommonModule, SdkCommonModule.class);
            return new DaggerCommonComponent(this.sdkCommonModule);
        }

        public Builder sdkCommonModule(SdkCommonModule sdkCommonModule) {
            // Rejects null at once with a NullPointerException, before build() is reached.
            this.sdkCommonModule = Objects.requireNonNull(sdkCommonModule);
            return this;
        }
    }
}
