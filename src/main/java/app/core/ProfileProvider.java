package app.core;

import javax.inject.Provider;

/**
 * On every get, wraps the TicketStore2 from the injected provider in a new TicketStoreImpl, so
 * returned instances are never shared.
 */
public final class ProfileProvider implements Provider {
    public final Provider<TicketStore2> provider;

    public ProfileProvider(Supplier2 supplier2) {
        this.provider = supplier2;
    }

    @Override
    public final Object get() {
        TicketStore2 settingsProvider = this.provider.get();
        return new TicketStoreImpl(settingsProvider);
    }
}
