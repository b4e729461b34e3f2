/*
 * Injects a MobileShopViewModelFactory and a StorageRepository into an existing LoginFragment
 * through its setter methods. injectMembers fetches one value from each provider and sets the view
 * model factory before the storage repository. The static inject methods let other code set either
 * dependency on its own. The fragment must already exist, because nothing here constructs it.
 */
package de.rendavia.mticket.fragment.login;

import de.rendavia.mticket.peer.storage.StorageRepository;
import de.rendavia.mticket.viewmodels.MobileShopViewModelFactory;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<MobileShopViewModelFactory> viewModelFactoryProvider;

  private final Provider<StorageRepository> storageRepositoryProvider;

  public LoginFragment_MembersInjector(
      Provider<MobileShopViewModelFactory> viewModelFactoryProvider,
      Provider<StorageRepository> storageRepositoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.storageRepositoryProvider = storageRepositoryProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<MobileShopViewModelFactory> viewModelFactoryProvider,
      Provider<StorageRepository> storageRepositoryProvider) {
    return new LoginFragment_MembersInjector(viewModelFactoryProvider, storageRepositoryProvider);
  }

  public static void injectSetStorageRepository(LoginFragment instance,
      StorageRepository storageRepository) {
    instance.setStorageRepository(storageRepository);
  }

  /**
   * The name says provider, but this passes the resolved factory object to the fragment's setter.
   */
  public static void injectSetViewModelFactoryProvider(LoginFragment instance,
      MobileShopViewModelFactory viewModelFactory) {
    instance.setViewModelFactoryProvider(viewModelFactory);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    injectSetViewModelFactoryProvider(instance, viewModelFactoryProvider.get());
    injectSetStorageRepository(instance, storageRepositoryProvider.get());
  }
}
