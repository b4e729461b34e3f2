/*
 * Dependency provider that builds a new PaymentViewModel on every get() from four injected
 * providers.
 */
package app.core;

import javax.inject.Provider;

public final class ServiceProviderFactory2 implements Provider {
    public final Provider<TransportApi> firstProvider;
    public final Provider<MobileShopSession> fourthProvider;
    public final Provider<CartContextStorage> secondProvider;
    public final Provider<DataLoader2> thirdProvider;

    public ServiceProviderFactory2(Provider<TransportApi> provider, Provider<CartContextStorage> provider2, Provider<DataLoader2> provider3, Provider<MobileShopSession> provider4) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
    }

    @Override
    public final Object get() {
        // The providers are asked in the order TransportApi, CartContextStorage, DataLoader2,
        // MobileShopSession, matching the PaymentViewModel constructor's argument order. Whether
        // the same instances come back on each call depends on those providers.
        TransportApi transportApi = this.firstProvider.get();
        CartContextStorage cartContextStorage = this.secondProvider.get();
        DataLoader2 dataLoader = this.thirdProvider.get();
        MobileShopSession session = this.fourthProvider.get();
        return new PaymentViewModel(transportApi, cartContextStorage, dataLoader, session);
    }
}
