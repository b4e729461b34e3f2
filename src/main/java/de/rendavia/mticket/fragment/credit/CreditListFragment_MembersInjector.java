/*
 * Dagger members injector that fills CreditListFragment's public viewModelFactoryProvider field.
 * Each injectMembers call pulls a value from the Provider it holds and assigns it through the
 * static helper.
 */
package de.rendavia.mticket.fragment.credit;

import de.rendavia.mticket.viewmodels.MobileShopViewModelFactory;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class CreditListFragment_MembersInjector implements MembersInjector<CreditListFragment> {
    private final Provider<MobileShopViewModelFactory> viewModelFactoryProvider;

    public CreditListFragment_MembersInjector(Provider<MobileShopViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<CreditListFragment> create(Provider<MobileShopViewModelFactory> viewModelFactoryProvider) {
        return new CreditListFragment_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(CreditListFragment instance) {
        injectViewModelFactoryProvider(instance, viewModelFactoryProvider.get());
    }

    /**
     * Being static, this helper lets a component set the field without first creating an injector
     * instance.
     */
    public static void injectViewModelFactoryProvider(CreditListFragment instance, MobileShopViewModelFactory viewModelFactoryProvider) {
        instance.viewModelFactoryProvider = viewModelFactoryProvider;
    }
}
