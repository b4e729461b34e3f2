/*
 * Builds TConnectPeerWrapperImpl objects for Dagger around a TConnectServerPeer taken from the
 * stored provider.
 */
package de.rendavia.mticket.fragment.login.connect;

import de.rendavia.mticket.peer.tconnect.TConnectServerPeer;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class TConnectPeerWrapperImpl_Factory implements Factory<TConnectPeerWrapperImpl> {
  private final Provider<TConnectServerPeer> tConnectServerPeerProvider;

  public TConnectPeerWrapperImpl_Factory(Provider<TConnectServerPeer> tConnectServerPeerProvider) {
    this.tConnectServerPeerProvider = tConnectServerPeerProvider;
  }

  public static TConnectPeerWrapperImpl_Factory create(
      Provider<TConnectServerPeer> tConnectServerPeerProvider) {
    return new TConnectPeerWrapperImpl_Factory(tConnectServerPeerProvider);
  }

  /**
   * Builds a wrapper directly from a peer the caller already holds. Every call makes a new wrapper
   * and caches nothing.
   */
  public static TConnectPeerWrapperImpl newInstance(TConnectServerPeer tConnectServerPeer) {
    return new TConnectPeerWrapperImpl(tConnectServerPeer);
  }

  @Override
  public TConnectPeerWrapperImpl get() {
    // The provider is resolved here, not in the constructor, so the peer lookup waits until a
    // wrapper is requested.
    return newInstance(tConnectServerPeerProvider.get());
  }
}
