/*
 * Holds the dispatcher, wallet settings, product settings and booking cache it was built with, as
 * public final fields. It has no behavior of its own, so callers read the fields directly.
 */
package app.core;

public final class CheckoutUseCase {
    public final kotlinx.coroutines.CoroutineDispatcher dispatcher;
    public final WalletSettings walletSettings;
    public final ProductSettings productSettings;
    public final BookingCache bookingCache;

    public CheckoutUseCase(kotlinx.coroutines.CoroutineDispatcher dispatcher, WalletSettings walletSettings, ProductSettings productSettings, BookingCache bookingCache) {
        this.dispatcher = dispatcher;
        this.walletSettings = walletSettings;
        this.productSettings = productSettings;
        this.bookingCache = bookingCache;
    }
}
