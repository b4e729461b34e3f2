/*
 * Dagger factory creating CreditRepositoryImpl from a CreditPeerWrapper and CoDispatchers.
 */
package de.rendavia.mticket.buyticket.credit;

import de.rendavia.mticket.peer.credit.CreditPeerWrapper;
import de.rendavia.mticket.utils.CoDispatchers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CreditRepositoryImpl_Factory implements Factory<CreditRepositoryImpl> {
    /**
     * Named for a peer but supplies the CreditPeerWrapper, which is what the repository
     * constructor receives.
     */
    private final Provider<CreditPeerWrapper> creditPeerProvider;

    private final Provider<CoDispatchers> coDispatchersProvider;

    public CreditRepositoryImpl_Factory(Provider<CreditPeerWrapper> creditPeerProvider,
            Provider<CoDispatchers> coDispatchersProvider) {
        this.creditPeerProvider = creditPeerProvider;
        this.coDispatchersProvider = coDispatchersProvider;
    }

    @Override
    public CreditRepositoryImpl get() {
        // A new repository is built on every call with freshly resolved dependencies; the factory
        // itself caches nothing.
        return newInstance(creditPeerProvider.get(), coDispatchersProvider.get());
    }

    public static CreditRepositoryImpl_Factory create(Provider<CreditPeerWrapper> creditPeerProvider, Provider<CoDispatchers> coDispatchersProvider) {
        return new CreditRepositoryImpl_Factory(creditPeerProvider, coDispatchersProvider);
    }

    /**
     * Lets callers build the repository from existing dependencies without providers; get() routes
     * through it so both paths match.
     */
    public static CreditRepositoryImpl newInstance(CreditPeerWrapper creditPeer, CoDispatchers coDispatchers) {
        return new CreditRepositoryImpl(creditPeer, coDispatchers);
    }
}
