/*
 * Supplies PersonalTopSellerPeer instances to Dagger. get() pulls a DatabaseProvider from the
 * stored Provider and hands it to the static providePersonalTopSellerPeer, which delegates to
 * TopSellerModule.Companion. The constructor and create() only store the provider, so nothing is
 * resolved until get() runs.
 */
package de.rendavia.mticket.buyticket.dashboard.topseller;


import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.peer.product.PersonalTopSellerPeer;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TopSellerModule_Companion_ProvidePersonalTopSellerPeerFactory implements Factory<PersonalTopSellerPeer> {
    private final Provider<DatabaseProvider> databaseProvider;

    public TopSellerModule_Companion_ProvidePersonalTopSellerPeerFactory(Provider<DatabaseProvider> provider) {
        this.databaseProvider = provider;
    }

    public static TopSellerModule_Companion_ProvidePersonalTopSellerPeerFactory create(Provider<DatabaseProvider> provider) {
        return new TopSellerModule_Companion_ProvidePersonalTopSellerPeerFactory(provider);
    }

    public static PersonalTopSellerPeer providePersonalTopSellerPeer(DatabaseProvider provider) {
        PersonalTopSellerPeer peer = TopSellerModule.Companion.providePersonalTopSellerPeer(provider);
        // Dagger's check throws a NullPointerException if the module method returned null, so
        // callers never receive a null peer from here.
        dagger.internal.Preconditions.checkNotNullFromProvides(peer);
        return peer;
    }

    @Override // javax.inject.Provider
    public PersonalTopSellerPeer get() {
        return providePersonalTopSellerPeer(this.databaseProvider.get());
    }
}
