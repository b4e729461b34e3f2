/*
 * Dagger members injector for BackendListFragment. injectMembers pulls a
 * BackendListViewModelFactory from the provider and writes it into the fragment's
 * viewModelFactoryProvider field through the static injectViewModelFactoryProvider, which can also
 * be called directly with an existing factory.
 */
package de.rendavia.mticket.fragment.backend;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BackendListFragment_MembersInjector implements MembersInjector<BackendListFragment> {
  private final Provider<BackendListViewModelModule.BackendListViewModelFactory> viewModelFactoryProvider;

  public BackendListFragment_MembersInjector(
      Provider<BackendListViewModelModule.BackendListViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BackendListFragment> create(
      Provider<BackendListViewModelModule.BackendListViewModelFactory> viewModelFactoryProvider) {
    return new BackendListFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BackendListFragment instance) {
    injectViewModelFactoryProvider(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactoryProvider(BackendListFragment instance,
      BackendListViewModelModule.BackendListViewModelFactory viewModelFactoryProvider) {
    // This is a direct field assignment, so the fragment's field must not be private.
    instance.viewModelFactoryProvider = viewModelFactoryProvider;
  }
}
