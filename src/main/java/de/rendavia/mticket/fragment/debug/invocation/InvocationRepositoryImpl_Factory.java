/*
 * Dagger factory for InvocationRepositoryImpl that combines the InvocationPeerWrapper data source
 * with a CoDispatchers instance. Each get resolves both providers and builds a new repository;
 * newInstance accepts values that are already resolved.
 */
package de.rendavia.mticket.fragment.debug.invocation;

import de.rendavia.mticket.utils.CoDispatchers;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class InvocationRepositoryImpl_Factory implements Factory<InvocationRepositoryImpl> {

  /**
   * This provider yields an InvocationPeerWrapper rather than an InvocationPeer; the repository
   * receives the wrapper.
   */
  private final Provider<InvocationPeerWrapper> invocationPeerProvider;

  private final Provider<CoDispatchers> coroutineDispatchersProvider;

  public InvocationRepositoryImpl_Factory(Provider<InvocationPeerWrapper> invocationPeerProvider,
      Provider<CoDispatchers> coroutineDispatchersProvider) {
    this.invocationPeerProvider = invocationPeerProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  public static InvocationRepositoryImpl_Factory create(
      Provider<InvocationPeerWrapper> invocationPeerProvider,
      Provider<CoDispatchers> coroutineDispatchersProvider) {
    return new InvocationRepositoryImpl_Factory(invocationPeerProvider, coroutineDispatchersProvider);
  }

  @Override
  public InvocationRepositoryImpl get() {
    // The argument order must match the constructor: the wrapper first, the dispatchers second.
    return newInstance(invocationPeerProvider.get(), coroutineDispatchersProvider.get());
  }

  public static InvocationRepositoryImpl newInstance(InvocationPeerWrapper invocationPeer,
      CoDispatchers coroutineDispatchers) {
    return new InvocationRepositoryImpl(invocationPeer, coroutineDispatchers);
  }
}
