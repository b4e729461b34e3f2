/*
 * Provider singleton whose nested Holder class is initialized on the first getInstance call; get
 * always returns null.
 */
package app.core;

import javax.inject.Provider;

public final class TicketRegistry implements Provider {
    public static TicketRegistry getInstance() {
        return Holder.instance;
    }

    @Override
    public final Object get() {
        return null;
    }

    public static final class Holder {
        public static final TicketRegistry instance = new TicketRegistry();
    }
}
