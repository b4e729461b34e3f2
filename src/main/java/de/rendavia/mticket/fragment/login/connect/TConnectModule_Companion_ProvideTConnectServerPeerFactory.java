/*
 * Supplies TConnectServerPeer objects to Dagger by calling the provider method on
 * TConnectModule.Companion with a Context. get() pulls a Context from the stored provider on each
 * call. The static method checks that the module's result is non-null before returning it.
 */
package de.rendavia.mticket.fragment.login.connect;

import android.content.Context;


import de.rendavia.mticket.peer.tconnect.TConnectServerPeer;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class TConnectModule_Companion_ProvideTConnectServerPeerFactory implements Factory<TConnectServerPeer> {
  private final Provider<Context> contextProvider;

  public TConnectModule_Companion_ProvideTConnectServerPeerFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static TConnectModule_Companion_ProvideTConnectServerPeerFactory create(
      Provider<Context> contextProvider) {
    return new TConnectModule_Companion_ProvideTConnectServerPeerFactory(contextProvider);
  }

  public static TConnectServerPeer provideTConnectServerPeer(Context context) {
    TConnectServerPeer tConnectServerPeer = TConnectModule.Companion.provideTConnectServerPeer(context);
    // Throws instead of returning when the module method yields null.
    dagger.internal.Preconditions.checkNotNullFromProvides(tConnectServerPeer);
    return tConnectServerPeer;
  }

  @Override
  public TConnectServerPeer get() {
    return provideTConnectServerPeer(contextProvider.get());
  }
}
