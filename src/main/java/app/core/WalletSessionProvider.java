/*
 * Provider that builds a new WalletSession on each get(), passing it a TicketFinder fetched from
 * the injected provider at that moment.
 */
package app.core;

import javax.inject.Provider;

public final class WalletSessionProvider implements Provider {
    public final Provider<TicketFinder> tokenProvider;

    public WalletSessionProvider(TicketFinderProvider tokenProvider) {
        super();
        this.tokenProvider = tokenProvider;
    }

    @Override
    public final Object get() {
        TicketFinder finder = tokenProvider.get();
        return new WalletSession(finder);
    }

}
