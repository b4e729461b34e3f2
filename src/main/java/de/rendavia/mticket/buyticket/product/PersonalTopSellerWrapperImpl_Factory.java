/*
 * Dagger factory that builds a PersonalTopSellerWrapperImpl around a PersonalTopSellerPeer. create
 * wraps a provider, get() builds through newInstance, and newInstance builds a wrapper directly
 * from a peer.
 */
package de.rendavia.mticket.buyticket.product;

import de.rendavia.mticket.peer.product.PersonalTopSellerPeer;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class PersonalTopSellerWrapperImpl_Factory implements Factory<PersonalTopSellerWrapperImpl> {
    private final Provider<PersonalTopSellerPeer> topSellerPeerProvider;

    public PersonalTopSellerWrapperImpl_Factory(Provider<PersonalTopSellerPeer> topSellerPeerProvider) {
        this.topSellerPeerProvider = topSellerPeerProvider;
    }

    @Override
    public PersonalTopSellerWrapperImpl get() {
        // Each call asks the provider for a peer and returns a new wrapper.
        return newInstance(topSellerPeerProvider.get());
    }

    public static PersonalTopSellerWrapperImpl_Factory create(Provider<PersonalTopSellerPeer> topSellerPeerProvider) {
        return new PersonalTopSellerWrapperImpl_Factory(topSellerPeerProvider);
    }

    public static PersonalTopSellerWrapperImpl newInstance(PersonalTopSellerPeer topSellerPeer) {
        return new PersonalTopSellerWrapperImpl(topSellerPeer);
    }
}
