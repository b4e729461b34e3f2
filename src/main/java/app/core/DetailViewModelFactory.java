/*
 * Provider that builds a new ServiceFactory on each get call from four dependencies, one taken
 * from each injected provider in constructor order.
 */
package app.core;

import javax.inject.Provider;

public final class DetailViewModelFactory implements Provider {
    public final Provider<ReadinessService> historyProvider;
    public final Provider<RuntimeConfig> contactProvider;
    public final Provider<TimeProvider> itemOneProvider;
    public final Provider<RxSchedulers> settingsProvider;

    public DetailViewModelFactory(Provider<ReadinessService> provider, Provider<RuntimeConfig> provider2, Provider<TimeProvider> provider3, Provider<RxSchedulers> provider4) {
        this.historyProvider = provider;
        this.contactProvider = provider2;
        this.itemOneProvider = provider3;
        this.settingsProvider = provider4;
    }

    @Override
    public final Object get() {
        // All four providers are asked again on every call, so whether instances are shared
        // depends on how those providers are scoped.
        ReadinessService obj1 = this.historyProvider.get();
        RuntimeConfig obj2 = this.contactProvider.get();
        TimeProvider obj3 = this.itemOneProvider.get();
        RxSchedulers obj4 = this.settingsProvider.get();
        return new ServiceFactory(obj1, obj2, obj3, obj4);
    }
}
