/*
 * Dagger factory that builds a CreditPeerWrapperImpl around a CreditPeer: get asks the provider
 * for a peer on each call, create wraps a provider, and newInstance builds directly from a given
 * peer.
 */
package de.rendavia.mticket.peer.credit;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CreditPeerWrapperImpl_Factory implements Factory<CreditPeerWrapperImpl> {
  private final Provider<CreditPeer> creditPeerProvider;

  public CreditPeerWrapperImpl_Factory(Provider<CreditPeer> creditPeerProvider) {
    this.creditPeerProvider = creditPeerProvider;
  }

  @Override
  public CreditPeerWrapperImpl get() {
    return newInstance(creditPeerProvider.get());
  }

  public static CreditPeerWrapperImpl_Factory create(Provider<CreditPeer> creditPeerProvider) {
    return new CreditPeerWrapperImpl_Factory(creditPeerProvider);
  }

  public static CreditPeerWrapperImpl newInstance(CreditPeer creditPeer) {
    return new CreditPeerWrapperImpl(creditPeer);
  }
}
