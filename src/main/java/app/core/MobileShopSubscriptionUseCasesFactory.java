package app.core;

import javax.inject.Provider;

/**
 * Builds a new MobileShopSubscriptionUseCases on each get, pulling from all six providers. Sharing
 * therefore depends on how those providers scope their values.
 */
public final class MobileShopSubscriptionUseCasesFactory implements Provider {
    public final Provider<CoroutineScopeHolder> scopeHolderProvider;
    public final Provider<RegionSource> regionProvider;
    public final Provider<ImageRequester> gatewayProvider;
    public final Provider<PaymentMethodAppearanceMapper> preferencesProvider;
    public final Provider<TimeProvider> clockProvider;
    public final Provider<MobileShopSession> routeProvider;

    public MobileShopSubscriptionUseCasesFactory(Provider<CoroutineScopeHolder> scopeHolderProvider, Provider<RegionSource> regionProvider, Provider<ImageRequester> gatewayProvider, Provider<PaymentMethodAppearanceMapper> preferencesProvider, Provider<TimeProvider> clockProvider, Provider<MobileShopSession> routeProvider) {
        this.scopeHolderProvider = scopeHolderProvider;
        this.regionProvider = regionProvider;
        this.gatewayProvider = gatewayProvider;
        this.preferencesProvider = preferencesProvider;
        this.clockProvider = clockProvider;
        this.routeProvider = routeProvider;
    }

    @Override
    public final Object get() {
        CoroutineScopeHolder coroutineScopeHolder = this.scopeHolderProvider.get();
        RegionSource region = this.regionProvider.get();
        ImageRequester imageRequester = this.gatewayProvider.get();
        PaymentMethodAppearanceMapper appearanceMapper = this.preferencesProvider.get();
        TimeProvider timeProvider = this.clockProvider.get();
        MobileShopSession session = this.routeProvider.get();
        // Arguments must follow the use-case constructor order. Field names do not describe their
        // types, so go by the types.
        return new MobileShopSubscriptionUseCases(coroutineScopeHolder, region, imageRequester, appearanceMapper, timeProvider, session);
    }
}
