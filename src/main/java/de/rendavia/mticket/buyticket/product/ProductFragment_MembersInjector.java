/*
 * Fills ProductFragment's viewModelFactoryProvider field. injectMembers takes a new value from the
 * stored Provider on each call and writes it through the static method, which callers can also use
 * to set a factory directly. The field is assigned from outside the class, so it cannot be
 * private.
 */
package de.rendavia.mticket.buyticket.product;

import de.rendavia.mticket.viewmodels.MobileShopViewModelFactory;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProductFragment_MembersInjector implements MembersInjector<ProductFragment> {
  private final Provider<MobileShopViewModelFactory> viewModelFactoryProvider;

  public ProductFragment_MembersInjector(Provider<MobileShopViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ProductFragment> create(Provider<MobileShopViewModelFactory> viewModelFactoryProvider) {
    return new ProductFragment_MembersInjector(viewModelFactoryProvider);
  }

  public static void injectViewModelFactoryProvider(ProductFragment instance,
      MobileShopViewModelFactory viewModelFactoryProvider) {
    instance.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(ProductFragment instance) {
    injectViewModelFactoryProvider(instance, viewModelFactoryProvider.get());
  }
}
