/*
 * Produces a ProductPeer by taking a DatabaseProvider from its Provider and delegating to
 * ProductModule.Companion.provideProductPeer. Nothing is cached, so each get() calls the module
 * method again.
 */
package de.rendavia.mticket.buyticket.product;

import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.peer.product.ProductPeer;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProductModule_Companion_ProvideProductPeerFactory implements Factory<ProductPeer> {
  private final Provider<DatabaseProvider> databaseProvider;

  public ProductModule_Companion_ProvideProductPeerFactory(Provider<DatabaseProvider> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ProductPeer get() {
    return provideProductPeer(databaseProvider.get());
  }

  public static ProductModule_Companion_ProvideProductPeerFactory create(
      Provider<DatabaseProvider> databaseProvider) {
    return new ProductModule_Companion_ProvideProductPeerFactory(databaseProvider);
  }

  public static ProductPeer provideProductPeer(DatabaseProvider databaseProvider) {
    ProductPeer productPeer = ProductModule.Companion.provideProductPeer(databaseProvider);
    // A null from the module method fails here with a NullPointerException instead of reaching the
    // code that uses it.
    dagger.internal.Preconditions.checkNotNullFromProvides(productPeer);
    return productPeer;
  }
}
