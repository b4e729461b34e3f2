package app.core;

public final class BookingCacheFactory implements dagger.internal.Factory<BookingCache> {
    @Override
    public BookingCache get() {
        return newInstance();
    }

    public static BookingCacheFactory create() {
        return Holder.INSTANCE;
    }

    public static BookingCacheFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static BookingCache newInstance() {
        return new BookingCache();
    }

    public static final class Holder {
        public static final BookingCacheFactory INSTANCE = new BookingCacheFactory();
    }
}
