package app.core;

public final class ServiceProviderFactory2 implements Provider2 {
    public final cj7<TransportApi> firstProvider;
    public final cj7<MobileShopSession> fourthProvider;
    public final cj7<CartContextStorage> secondProvider;
    public final cj7<DataLoader2> thirdProvider;

    public ServiceProviderFactory2(cj7<TransportApi> provider, cj7<CartContextStorage> provider2, cj7<DataLoader2> provider3, cj7<MobileShopSession> provider4) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
    }

    /**
     * Each call reads all four providers in argument order and builds a new PaymentViewModel;
     * nothing is cached.
     */
    @Override
    public final Object get() {
        TransportApi transportApi = this.firstProvider.get();
        CartContextStorage cartContextStorage = this.secondProvider.get();
        DataLoader2 dataLoader = this.thirdProvider.get();
        MobileShopSession session = this.fourthProvider.get();
        return new PaymentViewModel(transportApi, cartContextStorage, dataLoader, session);
    }
}
