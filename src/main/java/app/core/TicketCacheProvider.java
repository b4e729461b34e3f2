/*
 * Dagger factory whose get creates a new SecuredTicketDataProvider as the BarcodeLoader on every
 * call. create and getInstance both return the one factory in Holder, which the JVM creates on
 * first access to that class.
 */
package app.core;

public final class TicketCacheProvider implements dagger.internal.Factory<BarcodeLoader> {
    @Override
    public BarcodeLoader get() {
        return newInstance();
    }

    public static TicketCacheProvider create() {
        return Holder.INSTANCE;
    }

    public static TicketCacheProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static BarcodeLoader newInstance() {
        return new SecuredTicketDataProvider();
    }

    public static final class Holder {
        public static final TicketCacheProvider INSTANCE = new TicketCacheProvider();
    }
}
