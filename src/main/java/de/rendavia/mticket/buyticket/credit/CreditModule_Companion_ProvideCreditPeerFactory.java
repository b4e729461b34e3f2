/*
 * Dagger factory exposing the CreditPeer produced by CreditModule's companion provideCreditPeer,
 * fed with a Context and a DatabaseProvider.
 */
package de.rendavia.mticket.buyticket.credit;

import android.content.Context;


import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.peer.credit.CreditPeer;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CreditModule_Companion_ProvideCreditPeerFactory implements Factory<CreditPeer> {
    private final Provider<Context> contextProvider;

    private final Provider<DatabaseProvider> databaseProvider;

    public CreditModule_Companion_ProvideCreditPeerFactory(Provider<Context> contextProvider,
            Provider<DatabaseProvider> databaseProvider) {
        this.contextProvider = contextProvider;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public CreditPeer get() {
        // Both providers are resolved on every call, and the peer comes from the module method
        // each time, so whether instances repeat depends on that method.
        return provideCreditPeer(contextProvider.get(), databaseProvider.get());
    }

    public static CreditModule_Companion_ProvideCreditPeerFactory create(
            Provider<Context> contextProvider, Provider<DatabaseProvider> databaseProvider) {
        return new CreditModule_Companion_ProvideCreditPeerFactory(contextProvider, databaseProvider);
    }

    public static CreditPeer provideCreditPeer(Context context, DatabaseProvider databaseProvider) {
        CreditPeer creditPeer = CreditModule.Companion.provideCreditPeer(context, databaseProvider);
        // Throws NullPointerException if the module method returns null, so a null peer never
        // reaches an injection site.
        dagger.internal.Preconditions.checkNotNullFromProvides(creditPeer);
        return creditPeer;
    }
}
