package app.core;

public final class TicketCacheProvider implements dagger.internal.Factory<TicketCache> {
    @Override
    public TicketCache get() {
        return newInstance();
    }

    public static TicketCacheProvider create() {
        return Holder.INSTANCE;
    }

    public static TicketCacheProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static TicketCache newInstance() {
        return new TicketCache();
    }

    public static final class Holder {
        public static final TicketCacheProvider INSTANCE = new TicketCacheProvider();
    }
}
