/*
 * Final holder of the dependencies booking shares, including the BookingCheckout bundle and the
 * BookingNavigator. All are set once in the constructor, and BookingFeatureProvider builds it.
 */
package app.core;

public final class BookingFeature {
    public final android.content.Context context;
    public final TenantConfig2 tenantConfig;
    public final BookingCheckout checkout;
    public final java.time.ZoneId zoneId;
    public final BookingNavigator navigator;

    public BookingFeature(android.content.Context context, TenantConfig2 tenantConfig, BookingCheckout checkout, java.time.ZoneId zoneId, BookingNavigator navigator) {
        this.context = context;
        this.tenantConfig = tenantConfig;
        this.checkout = checkout;
        this.zoneId = zoneId;
        this.navigator = navigator;
    }
}
