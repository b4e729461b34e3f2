/*
 * Builds TopSellerRepositoryImpl for Dagger from a PersonalTopSellerWrapper and a CoDispatchers
 * instance. get() resolves both providers on every call and passes them to newInstance, so each
 * call constructs a new repository. newInstance can also be called directly with values already in
 * hand.
 */
package de.rendavia.mticket.buyticket.dashboard.topseller;

import de.rendavia.mticket.buyticket.product.PersonalTopSellerWrapper;
import de.rendavia.mticket.utils.CoDispatchers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TopSellerRepositoryImpl_Factory implements Factory<TopSellerRepositoryImpl> {
    private final Provider<CoDispatchers> coDispatchersProvider;
    /**
     * Holds a PersonalTopSellerWrapper provider; its value becomes the repository's first
     * constructor argument.
     */
    private final Provider<PersonalTopSellerWrapper> topSellerPeerProvider;

    public TopSellerRepositoryImpl_Factory(Provider<PersonalTopSellerWrapper> topSellerPeerProvider, Provider<CoDispatchers> coDispatchersProvider) {
        this.topSellerPeerProvider = topSellerPeerProvider;
        this.coDispatchersProvider = coDispatchersProvider;
    }

    public static TopSellerRepositoryImpl_Factory create(Provider<PersonalTopSellerWrapper> topSellerPeerProvider, Provider<CoDispatchers> coDispatchersProvider) {
        return new TopSellerRepositoryImpl_Factory(topSellerPeerProvider, coDispatchersProvider);
    }

    public static TopSellerRepositoryImpl newInstance(PersonalTopSellerWrapper personalTopSellerWrapper, CoDispatchers coDispatchers) {
        return new TopSellerRepositoryImpl(personalTopSellerWrapper, coDispatchers);
    }

    @Override // javax.inject.Provider
    public TopSellerRepositoryImpl get() {
        // Argument order matters: the wrapper goes first and the dispatchers second, matching
        // newInstance and the repository constructor.
        return newInstance(this.topSellerPeerProvider.get(), this.coDispatchersProvider.get());
    }
}
