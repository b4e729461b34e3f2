/*
 * Assembles a MobileShopSubscriptionUseCases from six injected providers. Each get() call pulls a
 * value from every provider at that moment and builds a new use-case object; this class keeps no
 * instance between calls.
 */
package app.core;

import javax.inject.Provider;

public final class MobileShopSubscriptionUseCasesFactory implements Provider {
    public final Provider<CoroutineScopeHolder> scopeHolderProvider;
    public final Provider<SubscriptionHandler> regionProvider;
    public final Provider<CoilDrawableWrapper> gatewayProvider;
    public final Provider<PaymentMethodAppearanceMapper> preferencesProvider;
    public final Provider<TimeProvider> clockProvider;
    public final Provider<MobileShopSession> routeProvider;

    public MobileShopSubscriptionUseCasesFactory(Provider<CoroutineScopeHolder> scopeHolderProvider, Provider<SubscriptionHandler> regionProvider, Provider<CoilDrawableWrapper> gatewayProvider, Provider<PaymentMethodAppearanceMapper> preferencesProvider, Provider<TimeProvider> clockProvider, Provider<MobileShopSession> routeProvider) {
        this.scopeHolderProvider = scopeHolderProvider;
        this.regionProvider = regionProvider;
        this.gatewayProvider = gatewayProvider;
        this.preferencesProvider = preferencesProvider;
        this.clockProvider = clockProvider;
        this.routeProvider = routeProvider;
    }

    /**
     * Each provider feeds its matching constructor position: regionProvider supplies the
     * SubscriptionHandler, gatewayProvider the CoilDrawableWrapper, preferencesProvider the
     * PaymentMethodAppearanceMapper, clockProvider the TimeProvider and routeProvider the
     * MobileShopSession.
     */
    @Override
    public final Object get() {
        CoroutineScopeHolder coroutineScopeHolder = this.scopeHolderProvider.get();
        SubscriptionHandler region = this.regionProvider.get();
        CoilDrawableWrapper imageRequester = this.gatewayProvider.get();
        PaymentMethodAppearanceMapper appearanceMapper = this.preferencesProvider.get();
        TimeProvider timeProvider = this.clockProvider.get();
        MobileShopSession session = this.routeProvider.get();
        return new MobileShopSubscriptionUseCases(coroutineScopeHolder, region, imageRequester, appearanceMapper, timeProvider, session);
    }
}
