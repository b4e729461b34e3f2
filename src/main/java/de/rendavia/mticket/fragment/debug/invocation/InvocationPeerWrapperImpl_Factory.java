/*
 * Dagger factory that builds InvocationPeerWrapperImpl around an InvocationPeer. get pulls a peer
 * from the provider and creates a new wrapper on every call; newInstance does the same with a peer
 * already at hand.
 */
package de.rendavia.mticket.fragment.debug.invocation;

import de.rendavia.mticket.peer.invocation.InvocationPeer;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class InvocationPeerWrapperImpl_Factory implements Factory<InvocationPeerWrapperImpl> {

  private final Provider<InvocationPeer> invocationPeerProvider;

  public InvocationPeerWrapperImpl_Factory(Provider<InvocationPeer> invocationPeerProvider) {
    this.invocationPeerProvider = invocationPeerProvider;
  }

  public static InvocationPeerWrapperImpl_Factory create(
      Provider<InvocationPeer> invocationPeerProvider) {
    return new InvocationPeerWrapperImpl_Factory(invocationPeerProvider);
  }

  @Override
  public InvocationPeerWrapperImpl get() {
    return newInstance(invocationPeerProvider.get());
  }

  public static InvocationPeerWrapperImpl newInstance(InvocationPeer invocationPeer) {
    return new InvocationPeerWrapperImpl(invocationPeer);
  }
}
