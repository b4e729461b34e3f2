/*
 * Injection provider that builds a new PaymentOverviewViewModel on each get, from a ViewModelHost
 * and an ItemStore taken from its two providers.
 */
package app.core;

import javax.inject.Provider;

public final class PairedProvider implements Provider {
    public final Provider<ViewModelHost> firstProvider;
    public final Provider<ItemStore> secondProvider;

    public PairedProvider(Provider firstProvider, Provider secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        // Both providers are queried on every call, in this order, so each view model gets
        // whatever instances they return at that moment.
        ViewModelHost host = firstProvider.get();
        ItemStore store = secondProvider.get();
        return new PaymentOverviewViewModel(host, store);
    }
}
