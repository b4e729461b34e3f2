/*
 * Provider that builds a new TripTicketsLoader on each get call. It pulls a TripRepository, a
 * TicketMetaRepository and a NetworkTimeUtils from the three injected providers, in that order.
 */
package app.core;

import javax.inject.Provider;

public final class ProviderFactory7 implements Provider {
    public final Provider<TripRepository> primary;
    public final Provider<TicketMetaRepository> secondary;
    public final Provider<NetworkTimeUtils> tertiary;

    public ProviderFactory7(Provider tripsProvider, Provider ticketMetaRepositoryProvider, Provider networkTimeUtilsProvider) {
        this.primary = (Provider<TripRepository>) tripsProvider;
        this.secondary = (Provider<TicketMetaRepository>) ticketMetaRepositoryProvider;
        this.tertiary = networkTimeUtilsProvider;
    }

    @Override
    public Object get() {
        // Dependencies are resolved at get time rather than at construction, so each loader
        // receives whatever the providers return at that moment.
        TripRepository primary2 = this.primary.get();
        TicketMetaRepository ticketMetaRepository = this.secondary.get();
        NetworkTimeUtils networkTimeUtils = this.tertiary.get();
        return new TripTicketsLoader(primary2, ticketMetaRepository, networkTimeUtils);
    }
}
