/*
 * A javax.inject Provider that builds a new ProductPresetDao on each get call, wrapping the
 * MobileShopDao fetched at that moment from the injected provider.
 */
package app.core;

import javax.inject.Provider;

public final class ViewModelFactoryProvider2 implements Provider {
    public final Provider<MobileShopDao> factoryProvider;

    public ViewModelFactoryProvider2(MobileShopDaoProvider mobileShopDaoProvide) {
        this.factoryProvider = mobileShopDaoProvide;
    }

    @Override
    public final Object get() {
        MobileShopDao mobileShopDao = this.factoryProvider.get();
        return new ProductPresetDao(mobileShopDao);
    }
}
