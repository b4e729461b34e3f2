/*
 * Adapts ProductListViewModel_Factory to the ProductListViewModel.Factory interface by forwarding
 * create(handle) to the delegate's get. The static create wraps one new adapter in Dagger's
 * InstanceFactory, whose provider returns that same object on every get.
 */
package de.rendavia.mticket.buyticket.productlist;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;
import dagger.internal.InstanceFactory;

public final class ProductListViewModel_Factory_Impl implements ProductListViewModel.Factory {
  private final ProductListViewModel_Factory delegateFactory;

  ProductListViewModel_Factory_Impl(ProductListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ProductListViewModel create(SavedStateHandle handle) {
    return delegateFactory.get(handle);
  }

  public static Provider<ProductListViewModel.Factory> create(ProductListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ProductListViewModel_Factory_Impl(delegateFactory));
  }
}
