/*
 * Holds the four things a price calculation works with: a coroutine dispatcher, the customer
 * manager, the booking cache and a time provider. They are public final fields that the
 * constructor sets once.
 */
package app.core;

public final class PriceCalculator {
    public final kotlinx.coroutines.CoroutineDispatcher dispatcher;
    public final CustomerManager customerRepository;
    public final BookingCache bookingCache;
    public final TimeProvider timeProvider;

    public PriceCalculator(kotlinx.coroutines.CoroutineDispatcher dispatcher, CustomerManager customerRepository, BookingCache bookingCache, TimeProvider timeProvider) {
        this.dispatcher = dispatcher;
        this.customerRepository = customerRepository;
        this.bookingCache = bookingCache;
        this.timeProvider = timeProvider;
    }
}
