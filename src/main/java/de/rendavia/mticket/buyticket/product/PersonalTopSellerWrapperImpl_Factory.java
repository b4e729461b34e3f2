package de.rendavia.mticket.buyticket.product;

import de.rendavia.mticket.peer.product.PersonalTopSellerPeer;

import eos.T50;
import eos.Ya;

/**
 * Builds PersonalTopSellerWrapperImpl from topSellerPeerProvider.
 */
public final class PersonalTopSellerWrapperImpl_Factory implements Ya<PersonalTopSellerWrapperImpl> {
    private final T50<PersonalTopSellerPeer> topSellerPeerProvider;

    public PersonalTopSellerWrapperImpl_Factory(T50<PersonalTopSellerPeer> topSellerPeerProvider) {
        this.topSellerPeerProvider = topSellerPeerProvider;
    }

    @Override
    public PersonalTopSellerWrapperImpl get() {
        // The peer is taken from the provider on every call, so each get() creates a new wrapper.
        return newInstance(topSellerPeerProvider.get());
    }

    public static PersonalTopSellerWrapperImpl_Factory create(T50<PersonalTopSellerPeer> topSellerPeerProvider) {
        return new PersonalTopSellerWrapperImpl_Factory(topSellerPeerProvider);
    }

    /**
     * Lets callers build the wrapper directly from a peer they already hold.
     */
    public static PersonalTopSellerWrapperImpl newInstance(PersonalTopSellerPeer topSellerPeer) {
        return new PersonalTopSellerWrapperImpl(topSellerPeer);
    }
}
