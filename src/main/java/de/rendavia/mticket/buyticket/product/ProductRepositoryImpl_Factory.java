/*
 * Builds ProductRepositoryImpl from a ProductPeerWrapper and a CoDispatchers. get() asks both
 * Providers for a value, wrapper first, and builds a new repository on every call.
 */
package de.rendavia.mticket.buyticket.product;

import de.rendavia.mticket.utils.CoDispatchers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProductRepositoryImpl_Factory implements Factory<ProductRepositoryImpl> {
  /**
   * Despite its name, this field supplies a ProductPeerWrapper, not a ProductPeer.
   */
  private final Provider<ProductPeerWrapper> productPeerProvider;

  private final Provider<CoDispatchers> coroutinesDispatchersProvider;

  public ProductRepositoryImpl_Factory(Provider<ProductPeerWrapper> productPeerProvider,
      Provider<CoDispatchers> coroutinesDispatchersProvider) {
    this.productPeerProvider = productPeerProvider;
    this.coroutinesDispatchersProvider = coroutinesDispatchersProvider;
  }

  @Override
  public ProductRepositoryImpl get() {
    return newInstance(productPeerProvider.get(), coroutinesDispatchersProvider.get());
  }

  public static ProductRepositoryImpl_Factory create(
      Provider<ProductPeerWrapper> productPeerProvider,
      Provider<CoDispatchers> coroutinesDispatchersProvider) {
    return new ProductRepositoryImpl_Factory(productPeerProvider, coroutinesDispatchersProvider);
  }

  /**
   * The first parameter is the wrapper instance itself, not a Provider, even though its name says
   * otherwise.
   */
  public static ProductRepositoryImpl newInstance(ProductPeerWrapper productPeerProvider,
      CoDispatchers coroutinesDispatchers) {
    return new ProductRepositoryImpl(productPeerProvider, coroutinesDispatchers);
  }
}
