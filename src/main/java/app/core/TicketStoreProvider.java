/*
 * Dagger factory that builds a TicketActivityHandler as a
 * TicketComponentFactory.TicketComponentImpl from five injected dependencies. get() pulls a value
 * from each provider and passes them all to newInstance.
 */
package app.core;

import android.content.Context;

import java.time.ZoneId;

import javax.inject.Provider;

public final class TicketStoreProvider implements dagger.internal.Factory<TicketActivityHandler> {
    private final Provider<Context> contextProvider;
    private final Provider<TimeProvider> timeProviderProvider;
    private final Provider<ZoneId> zoneIdProvider;
    private final Provider<XiXoTicketUseCases> hostProvider;
    private final Provider<BarcodeLoader> securedTicketProvider;

    public TicketStoreProvider(Provider contextProvider, Provider timeProviderProvider, Provider zoneIdProvider, Provider hostProvider, Provider securedTicketProvider) {
        this.contextProvider = contextProvider;
        this.timeProviderProvider = timeProviderProvider;
        this.zoneIdProvider = zoneIdProvider;
        this.hostProvider = hostProvider;
        this.securedTicketProvider = securedTicketProvider;
    }

    @Override
    public TicketActivityHandler get() {
        // Every call asks each provider again and constructs a new component, so no instance is
        // cached here.
        return newInstance(contextProvider.get(), timeProviderProvider.get(), zoneIdProvider.get(), hostProvider.get(), securedTicketProvider.get());
    }

    public static TicketStoreProvider create(Provider contextProvider, Provider timeProviderProvider, Provider zoneIdProvider, Provider hostProvider, Provider securedTicketProvider) {
        return new TicketStoreProvider(contextProvider, timeProviderProvider, zoneIdProvider, hostProvider, securedTicketProvider);
    }

    /**
     * Can also be called without Dagger. Its argument order differs from the constructor's: host
     * is passed first there, followed by context, time provider, zone and barcode loader.
     */
    public static TicketActivityHandler newInstance(Context context, TimeProvider timeProvider, ZoneId zoneId, XiXoTicketUseCases host, BarcodeLoader securedTicketProvider) {
        return new TicketComponentFactory.TicketComponentImpl(host, context, timeProvider, zoneId, securedTicketProvider);
    }
}
