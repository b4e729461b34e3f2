/*
 * Injects a MobileShopViewModelFactory into FavoriteListFragment. injectMembers fetches a factory
 * from the stored Provider on each call and passes it to the static
 * injectViewModelFactoryProvider, which writes the fragment's field directly. Because of that
 * direct write, the field must stay accessible from this package.
 */
package de.rendavia.mticket.buyticket.favorite;

import de.rendavia.mticket.viewmodels.MobileShopViewModelFactory;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FavoriteListFragment_MembersInjector implements MembersInjector<FavoriteListFragment> {
    private final Provider<MobileShopViewModelFactory> viewModelFactoryProvider;

    public FavoriteListFragment_MembersInjector(Provider<MobileShopViewModelFactory> provider) {
        this.viewModelFactoryProvider = provider;
    }

    public static MembersInjector<FavoriteListFragment> create(Provider<MobileShopViewModelFactory> provider) {
        return new FavoriteListFragment_MembersInjector(provider);
    }

    public static void injectViewModelFactoryProvider(FavoriteListFragment favoriteListFragment, MobileShopViewModelFactory mobileShopViewModelFactory) {
        favoriteListFragment.viewModelFactoryProvider = mobileShopViewModelFactory;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(FavoriteListFragment favoriteListFragment) {
        // The provider is asked again on every injection, so each fragment instance receives
        // whatever it returns at that moment.
        injectViewModelFactoryProvider(favoriteListFragment, this.viewModelFactoryProvider.get());
    }
}
