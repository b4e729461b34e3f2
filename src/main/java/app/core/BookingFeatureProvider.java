/*
 * Dagger factory for BookingFeature. Each get draws the five dependencies from their providers in
 * constructor order and builds a new feature through newInstance. The feature receives whatever
 * its checkout provider returns, so whether features share one BookingCheckout depends on how that
 * provider is bound.
 */
package app.core;

import javax.inject.Provider;

public final class BookingFeatureProvider implements dagger.internal.Factory<BookingFeature> {
    private final Provider<android.content.Context> contextProvider;
    private final Provider<TenantConfig2> tenantConfigProvider;
    private final Provider<BookingCheckout> checkoutProvider;
    private final Provider<java.time.ZoneId> zoneIdProvider;
    private final Provider<BookingNavigator> navigatorProvider;

    /**
     * The raw Provider parameters go into typed fields without a compile-time match, so their
     * order must agree with create and newInstance.
     */
    public BookingFeatureProvider(Provider contextProvider, Provider tenantConfigProvider, Provider checkoutProvider, Provider zoneIdProvider, Provider navigatorProvider) {
        this.contextProvider = contextProvider;
        this.tenantConfigProvider = tenantConfigProvider;
        this.checkoutProvider = checkoutProvider;
        this.zoneIdProvider = zoneIdProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public BookingFeature get() {
        return newInstance(contextProvider.get(), tenantConfigProvider.get(), checkoutProvider.get(), zoneIdProvider.get(), navigatorProvider.get());
    }

    public static BookingFeatureProvider create(Provider contextProvider, Provider tenantConfigProvider, Provider checkoutProvider, Provider zoneIdProvider, Provider navigatorProvider) {
        return new BookingFeatureProvider(contextProvider, tenantConfigProvider, checkoutProvider, zoneIdProvider, navigatorProvider);
    }

    public static BookingFeature newInstance(android.content.Context context, TenantConfig2 tenantConfig, BookingCheckout checkout, java.time.ZoneId zoneId, BookingNavigator navigator) {
        return new BookingFeature(context, tenantConfig, checkout, zoneId, navigator);
    }
}
