/*
 * Dagger members injector for TripFragment: injectMembers fetches the view-model factory from its
 * provider and assigns it straight to the fragment's viewModelFactoryProvider field. That direct
 * assignment needs the field to be non-private, and injection has to run before the fragment reads
 * the field.
 */
package de.rendavia.mticket.fragment.trip;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class TripFragment_MembersInjector implements MembersInjector<TripFragment> {
  private final Provider<TripViewModelModule.TripFragmentViewModelFactory> viewModelFactoryProvider;

  public TripFragment_MembersInjector(
      Provider<TripViewModelModule.TripFragmentViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(TripFragment instance) {
    injectViewModelFactoryProvider(instance, viewModelFactoryProvider.get());
  }

  public static MembersInjector<TripFragment> create(
      Provider<TripViewModelModule.TripFragmentViewModelFactory> viewModelFactoryProvider) {
    return new TripFragment_MembersInjector(viewModelFactoryProvider);
  }

  public static void injectViewModelFactoryProvider(TripFragment instance,
      TripViewModelModule.TripFragmentViewModelFactory viewModelFactoryProvider) {
    instance.viewModelFactoryProvider = viewModelFactoryProvider;
  }
}
