package app.core;

public final class FavoritesViewModel extends lka {
  public final FavoriteRepository favoriteRepository;
  public final ProductRepository productRepository;
  public final ServiceLocator2 coDispatchers;

  /**
   * Holds the favorite and product repositories and the dispatcher locator, each set once here and
   * never reassigned.
   */
  public FavoritesViewModel(
    FavoriteRepository favoriteRepository,
    ProductRepository productRepository,
    ServiceLocator2 coDispatchers
  ) {
    super();
    vi4.f(favoriteRepository, "favoriteRepository");
    vi4.f(productRepository, "productRepository");
    vi4.f(coDispatchers, "coDispatchers");

    this.favoriteRepository = favoriteRepository;
    this.productRepository = productRepository;
    this.coDispatchers = coDispatchers;
    new ObservableLiveData<>();
    new ObservableLiveData<>();
    new ObservableLiveData<>();
  }
}
