/*
 * Builds ProductPeerWrapperImpl around a ProductPeer taken from the stored Provider.
 */
package de.rendavia.mticket.buyticket.product;

import de.rendavia.mticket.peer.product.ProductPeer;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProductPeerWrapperImpl_Factory implements Factory<ProductPeerWrapperImpl> {
  private final Provider<ProductPeer> productPeerProvider;

  public ProductPeerWrapperImpl_Factory(Provider<ProductPeer> productPeerProvider) {
    this.productPeerProvider = productPeerProvider;
  }

  @Override
  public ProductPeerWrapperImpl get() {
    // Each call builds a new wrapper and asks the Provider for a ProductPeer again.
    return newInstance(productPeerProvider.get());
  }

  public static ProductPeerWrapperImpl_Factory create(Provider<ProductPeer> productPeerProvider) {
    return new ProductPeerWrapperImpl_Factory(productPeerProvider);
  }

  /**
   * Lets callers build the wrapper directly from a ProductPeer they already hold.
   */
  public static ProductPeerWrapperImpl newInstance(ProductPeer productPeer) {
    return new ProductPeerWrapperImpl(productPeer);
  }
}
