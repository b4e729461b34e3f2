/*
 * View model that keeps a favourites repository, a product repository and a dispatcher locator;
 * the constructor rejects null for each of the three and stores them without calling them.
 */
package app.core;

import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class FavoritesViewModel extends ViewModel {
  public final FavoriteRepository favoriteRepository;
  public final ProductRepository productRepository;
  public final ServiceLocator2 coDispatchers;

  public FavoritesViewModel(
    FavoriteRepository favoriteRepository,
    ProductRepository productRepository,
    ServiceLocator2 coDispatchers
  ) {
    super();
    Intrinsics.checkNotNullParameter(favoriteRepository, "favoriteRepository");
    Intrinsics.checkNotNullParameter(productRepository, "productRepository");
    Intrinsics.checkNotNullParameter(coDispatchers, "coDispatchers");

    this.favoriteRepository = favoriteRepository;
    this.productRepository = productRepository;
    this.coDispatchers = coDispatchers;
    new ObservableLiveData<>();
    new ObservableLiveData<>();
    new ObservableLiveData<>();
  }
}
