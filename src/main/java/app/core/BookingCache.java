/*
 * Holds no state. It is provided through BookingCacheFactory and passed to
 * BookingJourneyViewModel.
 */
package app.core;

public final class BookingCache {

    public BookingCache() {
    }
}
