/*
 * Builds ProductViewModel from four repositories: credit, product, top seller and favourite. Each
 * is held as a Provider and resolved only when get() runs. The static create method wraps the
 * Providers in a factory, and newInstance builds the view model from values the caller already
 * has.
 */
package de.rendavia.mticket.buyticket.product;

import de.rendavia.mticket.buyticket.credit.CreditRepository;
import de.rendavia.mticket.buyticket.dashboard.topseller.TopSellerRepository;
import de.rendavia.mticket.buyticket.favorite.FavoriteRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProductViewModel_Factory implements Factory<ProductViewModel> {
  private final Provider<CreditRepository> creditRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<TopSellerRepository> topSellerRepositoryProvider;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  public ProductViewModel_Factory(Provider<CreditRepository> creditRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<TopSellerRepository> topSellerRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider) {
    this.creditRepositoryProvider = creditRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.topSellerRepositoryProvider = topSellerRepositoryProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
  }

  /**
   * Each call resolves all four Providers again in constructor order (credit, product, top seller,
   * favourite) and returns a new view model, so nothing is shared between calls here.
   */
  @Override
  public ProductViewModel get() {
    return newInstance(creditRepositoryProvider.get(), productRepositoryProvider.get(), topSellerRepositoryProvider.get(), favoriteRepositoryProvider.get());
  }

  public static ProductViewModel_Factory create(
      Provider<CreditRepository> creditRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<TopSellerRepository> topSellerRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider) {
    return new ProductViewModel_Factory(creditRepositoryProvider, productRepositoryProvider, topSellerRepositoryProvider, favoriteRepositoryProvider);
  }

  /**
   * The arguments go to the constructor in the same order they are listed here, so changing the
   * constructor's parameter order means changing this call and get() to match.
   */
  public static ProductViewModel newInstance(CreditRepository creditRepository,
      ProductRepository productRepository, TopSellerRepository topSellerRepository,
      FavoriteRepository favoriteRepository) {
    return new ProductViewModel(creditRepository, productRepository, topSellerRepository, favoriteRepository);
  }
}
