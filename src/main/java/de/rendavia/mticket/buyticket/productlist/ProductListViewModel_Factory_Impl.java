package de.rendavia.mticket.buyticket.productlist;

import androidx.lifecycle.SavedStateHandle;

import eos.Provider;
import eos.ProviderHelper;

/**
 * Implements ProductListViewModel.Factory by passing the handle unchanged to the delegate factory.
 */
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
    // The Impl is built once here and handed out through the wrapping provider.
    return ProviderHelper.wrap(new ProductListViewModel_Factory_Impl(delegateFactory));
  }
}
