/*
 * Builds a new PriceCalculator on each get. It asks each of its four providers for one value, in
 * the order dispatcher, customer manager, booking cache, time provider, and passes them to the
 * constructor in that order.
 */
package app.core;

import javax.inject.Provider;

public final class PriceCalculatorProvider implements dagger.internal.Factory<PriceCalculator> {
    private final Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider;
    private final Provider<CustomerManager> customerRepositoryProvider;
    private final Provider<BookingCache> bookingCacheProvider;
    private final Provider<TimeProvider> timeProviderProvider;

    /**
     * The providers arrive raw and are stored in typed fields, so a provider that yields the wrong
     * type only fails, with a ClassCastException, when get reads its value.
     */
    public PriceCalculatorProvider(Provider dispatcherProvider, Provider customerRepositoryProvider, Provider bookingCacheProvider, Provider timeProviderProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.customerRepositoryProvider = customerRepositoryProvider;
        this.bookingCacheProvider = bookingCacheProvider;
        this.timeProviderProvider = timeProviderProvider;
    }

    @Override
    public PriceCalculator get() {
        return newInstance(dispatcherProvider.get(), customerRepositoryProvider.get(), bookingCacheProvider.get(), timeProviderProvider.get());
    }

    public static PriceCalculatorProvider create(Provider dispatcherProvider, Provider customerRepositoryProvider, Provider bookingCacheProvider, Provider timeProviderProvider) {
        return new PriceCalculatorProvider(dispatcherProvider, customerRepositoryProvider, bookingCacheProvider, timeProviderProvider);
    }

    /**
     * Builds a calculator from values already at hand, without going through the providers, and
     * returns a new instance on every call.
     */
    public static PriceCalculator newInstance(kotlinx.coroutines.CoroutineDispatcher dispatcher, CustomerManager customerRepository, BookingCache bookingCache, TimeProvider timeProvider) {
        return new PriceCalculator(dispatcher, customerRepository, bookingCache, timeProvider);
    }
}
