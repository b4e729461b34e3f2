/*
 * Dagger factory whose create and getInstance both return the one instance held in InstanceHolder,
 * while every get builds a new BookingCache.
 */
package app.core;

public final class BookingCacheFactory implements dagger.internal.Factory<BookingCache> {
    @Override
    public BookingCache get() {
        return newInstance();
    }

    public static BookingCacheFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static BookingCacheFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static BookingCache newInstance() {
        return new BookingCache();
    }

    public static final class InstanceHolder {
        public static final BookingCacheFactory INSTANCE = new BookingCacheFactory();
    }
}
