/*
 * Provider that builds a new OfferRepository on each get call from eleven injected providers. Each
 * provider's get is called once per build, in constructor parameter order, and the results become
 * OfferRepository's arguments in that same order. Go by each field's generic type, not its name,
 * to see what it supplies.
 */
package app.core;

import com.siemens.mobility.common.time.DeviceClock;
import android.content.Context;
import javax.inject.Provider;

public final class ServiceBundleFactory implements Provider {
    public final Provider<SdkConfiguration> apiService;
    public final Provider<AppConfig> cache;
    public final Provider<Analytics> clock;
    public final Provider<Context> context;
    public final Provider<StateHolder3> databaseHelper;
    public final Provider<EventLogger> dispatcher;
    public final Provider<DeviceClock> logger;
    public final Provider<BluetoothAdapterMonitoringService> analytics;
    public final Provider<SchedulerBundle> preferences;
    public final Provider<BeaconStore> networkMonitor;
    public final Provider<ProductRepository2> scheduler;

    /**
     * Parameters are raw Provider types, so the generic types declared on the fields are not
     * checked when this constructor is called.
     */
    public ServiceBundleFactory(Provider apiService, Provider preferences, Provider networkMonitor, Provider databaseHelper, Provider analytics, Provider context, Provider clock, Provider logger, Provider scheduler, Provider dispatcher, Provider cache) {
        this.apiService = apiService;
        this.preferences = preferences;
        this.networkMonitor = networkMonitor;
        this.databaseHelper = databaseHelper;
        this.analytics = analytics;
        this.context = context;
        this.clock = clock;
        this.logger = logger;
        this.scheduler = scheduler;
        this.dispatcher = dispatcher;
        this.cache = cache;
    }

    @Override
    public final Object get() {
        // Whether each argument is a fresh or shared object depends on its provider; this factory
        // keeps no built instance itself.
        return new OfferRepository(
                this.apiService.get(),
                this.preferences.get(),
                this.networkMonitor.get(),
                this.databaseHelper.get(),
                this.analytics.get(),
                this.context.get(),
                this.clock.get(),
                this.logger.get(),
                this.scheduler.get(),
                this.dispatcher.get(),
                this.cache.get()
        );
    }
}
