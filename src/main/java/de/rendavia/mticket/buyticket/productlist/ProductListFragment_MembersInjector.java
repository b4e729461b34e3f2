package de.rendavia.mticket.buyticket.productlist;

import de.rendavia.mticket.viewmodels.MobileShopViewModelSavedStateHandleFactory;

import eos.T50;
import eos.Ta;

/**
 * Sets vmFactoryFactory on a fragment; this must happen before the fragment's onCreate.
 */
public final class ProductListFragment_MembersInjector implements Ta<ProductListFragment> {
    private final T50<MobileShopViewModelSavedStateHandleFactory.Factory> vmFactoryFactoryProvider;

    public ProductListFragment_MembersInjector(
            T50<MobileShopViewModelSavedStateHandleFactory.Factory> vmFactoryFactoryProvider) {
        this.vmFactoryFactoryProvider = vmFactoryFactoryProvider;
    }

    public static Ta<ProductListFragment> create(
            T50<MobileShopViewModelSavedStateHandleFactory.Factory> vmFactoryFactoryProvider) {
        return new ProductListFragment_MembersInjector(vmFactoryFactoryProvider);
    }

    @Override
    public void injectMembers(ProductListFragment instance) {
        injectVmFactoryFactory(instance, vmFactoryFactoryProvider.get());
    }

    public static void injectVmFactoryFactory(ProductListFragment instance,
            MobileShopViewModelSavedStateHandleFactory.Factory vmFactoryFactory) {
        // Writes the public field directly, which is why vmFactoryFactory is not private.
        instance.vmFactoryFactory = vmFactoryFactory;
    }
}
