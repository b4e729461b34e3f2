/*
 * Dagger members injector that sets the view model factory field on a product list fragment. It
 * holds a provider for the factory and, on each injectMembers call, gets a factory from it and
 * writes it into the fragment's public field.
 */
package de.rendavia.mticket.buyticket.productlist;

import de.rendavia.mticket.viewmodels.MobileShopViewModelSavedStateHandleFactory;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class ProductListFragment_MembersInjector implements MembersInjector<ProductListFragment> {
    private final Provider<MobileShopViewModelSavedStateHandleFactory.Factory> vmFactoryFactoryProvider;

    public ProductListFragment_MembersInjector(
            Provider<MobileShopViewModelSavedStateHandleFactory.Factory> vmFactoryFactoryProvider) {
        this.vmFactoryFactoryProvider = vmFactoryFactoryProvider;
    }

    public static MembersInjector<ProductListFragment> create(
            Provider<MobileShopViewModelSavedStateHandleFactory.Factory> vmFactoryFactoryProvider) {
        return new ProductListFragment_MembersInjector(vmFactoryFactoryProvider);
    }

    @Override
    public void injectMembers(ProductListFragment instance) {
        // Runs from onAttach, before onCreate reads the field to build the view model.
        injectVmFactoryFactory(instance, vmFactoryFactoryProvider.get());
    }

    public static void injectVmFactoryFactory(ProductListFragment instance,
            MobileShopViewModelSavedStateHandleFactory.Factory vmFactoryFactory) {
        // Direct field assignment, which is why the fragment field is public rather than private.
        instance.vmFactoryFactory = vmFactoryFactory;
    }
}
