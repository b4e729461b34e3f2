/*
 * Dagger factory for ScanTracker. On every call, get takes one value from each of the ten
 * providers and passes them to newInstance, which calls the ScanTracker constructor in that same
 * fixed order. Each get therefore yields a new tracker built from whatever the providers return at
 * that moment. create only stores the providers, and newInstance serves callers that already hold
 * all ten dependencies.
 */
package app.core;

import com.siemens.mobility.common.time.DeviceClock;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BeaconScanProcessorFactory implements Factory<ScanTracker> {
    /**
     * Supplies the ValueSink of IBeaconEvent, the first ScanTracker argument. Each field's type,
     * not its name, tells what it supplies.
     */
    private final Provider<ValueSink<IBeaconEvent>> configProviderProvider;
    private final Provider<EventChannels> retryPolicyProvider;
    private final Provider<AppConfig> prefsProvider;
    private final Provider<SchedulerBundle> analyticsProvider;
    private final Provider<EventLogger> pushDisplayCounterProvider;
    /**
     * Supplies the DeviceClock, the sixth argument.
     */
    private final Provider<DeviceClock> messageBrokerProvider;
    private final Provider<PlaceholderHolder2> dispatcherProvider;
    private final Provider<PointFactory> eventBusProvider;
    /**
     * Supplies the BeaconStore, the ninth argument.
     */
    private final Provider<BeaconStore> stationLookupProvider;
    private final Provider<SdkConfiguration> settingsProvider;

    /**
     * Only stores the providers; nothing is resolved until get is called.
     */
    public BeaconScanProcessorFactory(Provider<ValueSink<IBeaconEvent>> configProviderProvider, Provider<EventChannels> retryPolicyProvider, Provider<AppConfig> prefsProvider, Provider<SchedulerBundle> analyticsProvider, Provider<EventLogger> pushDisplayCounterProvider, Provider<DeviceClock> messageBrokerProvider, Provider<PlaceholderHolder2> dispatcherProvider, Provider<PointFactory> eventBusProvider, Provider<BeaconStore> stationLookupProvider, Provider<SdkConfiguration> settingsProvider) {
        this.configProviderProvider = configProviderProvider;
        this.retryPolicyProvider = retryPolicyProvider;
        this.prefsProvider = prefsProvider;
        this.analyticsProvider = analyticsProvider;
        this.pushDisplayCounterProvider = pushDisplayCounterProvider;
        this.messageBrokerProvider = messageBrokerProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.eventBusProvider = eventBusProvider;
        this.stationLookupProvider = stationLookupProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public ScanTracker get() {
        // Providers are read in field order before the tracker is built, so a provider that throws
        // stops construction and no tracker is built.
        return newInstance(configProviderProvider.get(), retryPolicyProvider.get(), prefsProvider.get(), analyticsProvider.get(), pushDisplayCounterProvider.get(), messageBrokerProvider.get(), dispatcherProvider.get(), eventBusProvider.get(), stationLookupProvider.get(), settingsProvider.get());
    }

    /**
     * Static entry point that only wraps the ten providers.
     */
    public static BeaconScanProcessorFactory create(Provider<ValueSink<IBeaconEvent>> configProviderProvider, Provider<EventChannels> retryPolicyProvider, Provider<AppConfig> prefsProvider, Provider<SchedulerBundle> analyticsProvider, Provider<EventLogger> pushDisplayCounterProvider, Provider<DeviceClock> messageBrokerProvider, Provider<PlaceholderHolder2> dispatcherProvider, Provider<PointFactory> eventBusProvider, Provider<BeaconStore> stationLookupProvider, Provider<SdkConfiguration> settingsProvider) {
        return new BeaconScanProcessorFactory(configProviderProvider, retryPolicyProvider, prefsProvider, analyticsProvider, pushDisplayCounterProvider, messageBrokerProvider, dispatcherProvider, eventBusProvider, stationLookupProvider, settingsProvider);
    }

    /**
     * The argument order here is the contract with ScanTracker's constructor, and get and any
     * direct caller must keep it.
     */
    public static ScanTracker newInstance(ValueSink<IBeaconEvent> configProvider, EventChannels retryPolicy, AppConfig prefs, SchedulerBundle analytics, EventLogger pushDisplayCounter, DeviceClock messageBroker, PlaceholderHolder2 dispatcher, PointFactory eventBus, BeaconStore stationLookup, SdkConfiguration settings) {
        return new ScanTracker(configProvider, retryPolicy, prefs, analytics, pushDisplayCounter, messageBroker, dispatcher, eventBus, stationLookup,
                settings);
    }
}
