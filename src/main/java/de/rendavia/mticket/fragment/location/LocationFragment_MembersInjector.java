/*
 * Sets the public viewModelFactoryProvider field of a LocationFragment from a Provider of
 * MobileShopViewModelFactory, which LocationFragment.onAttach uses before its view is built.
 */
package de.rendavia.mticket.fragment.location;

import de.rendavia.mticket.viewmodels.MobileShopViewModelFactory;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LocationFragment_MembersInjector implements MembersInjector<LocationFragment> {
  private final Provider<MobileShopViewModelFactory> viewModelFactoryProvider;

  public LocationFragment_MembersInjector(
      Provider<MobileShopViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LocationFragment> create(
      Provider<MobileShopViewModelFactory> viewModelFactoryProvider) {
    return new LocationFragment_MembersInjector(viewModelFactoryProvider);
  }

  public static void injectViewModelFactoryProvider(LocationFragment instance,
      MobileShopViewModelFactory viewModelFactoryProvider) {
    instance.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(LocationFragment instance) {
    // Each injection asks the provider again, so a new or shared factory depends on how it is
    // bound.
    injectViewModelFactoryProvider(instance, viewModelFactoryProvider.get());
  }
}
