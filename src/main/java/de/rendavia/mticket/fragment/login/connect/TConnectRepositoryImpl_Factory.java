/*
 * Creates TConnectRepositoryImpl objects for Dagger from a TConnectPeerWrapper provider and a
 * CoDispatchers provider. Neither provider is touched until get() runs. get() then resolves both
 * and hands them to the constructor, so any sharing of instances comes from the providers given to
 * create().
 */
package de.rendavia.mticket.fragment.login.connect;

import de.rendavia.mticket.utils.CoDispatchers;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class TConnectRepositoryImpl_Factory implements Factory<TConnectRepositoryImpl> {
  private final Provider<TConnectPeerWrapper> tConnectPeerProvider;

  private final Provider<CoDispatchers> coDispatchersProvider;

  public TConnectRepositoryImpl_Factory(Provider<TConnectPeerWrapper> tConnectPeerProvider,
      Provider<CoDispatchers> coDispatchersProvider) {
    this.tConnectPeerProvider = tConnectPeerProvider;
    this.coDispatchersProvider = coDispatchersProvider;
  }

  public static TConnectRepositoryImpl_Factory create(
      Provider<TConnectPeerWrapper> tConnectPeerProvider,
      Provider<CoDispatchers> coDispatchersProvider) {
    return new TConnectRepositoryImpl_Factory(tConnectPeerProvider, coDispatchersProvider);
  }

  public static TConnectRepositoryImpl newInstance(TConnectPeerWrapper tConnectPeer,
      CoDispatchers coDispatchers) {
    return new TConnectRepositoryImpl(tConnectPeer, coDispatchers);
  }

  @Override
  public TConnectRepositoryImpl get() {
    // Both providers are read on every call, wrapper first, matching the constructor's parameter
    // order.
    return newInstance(tConnectPeerProvider.get(), coDispatchersProvider.get());
  }
}
