/*
 * Builds ProductListViewModel instances from a held Provider of
 * FillCategoryTreeWithProductsUseCase. get(handle) fetches a use case from the provider and passes
 * it, together with the SavedStateHandle, to newInstance, which calls the constructor.
 */
package de.rendavia.mticket.buyticket.productlist;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

public final class ProductListViewModel_Factory {
  private final Provider<FillCategoryTreeWithProductsUseCase>
      fillCategoryTreeWithProductsUseCaseProvider;

  public ProductListViewModel_Factory(
      Provider<FillCategoryTreeWithProductsUseCase> fillCategoryTreeWithProductsUseCaseProvider) {
    this.fillCategoryTreeWithProductsUseCaseProvider = fillCategoryTreeWithProductsUseCaseProvider;
  }

  public static ProductListViewModel_Factory create(
      Provider<FillCategoryTreeWithProductsUseCase> fillCategoryTreeWithProductsUseCaseProvider) {
    return new ProductListViewModel_Factory(fillCategoryTreeWithProductsUseCaseProvider);
  }

  public static ProductListViewModel newInstance(
      FillCategoryTreeWithProductsUseCase fillCategoryTreeWithProductsUseCase,
      SavedStateHandle handle) {
    return new ProductListViewModel(fillCategoryTreeWithProductsUseCase, handle);
  }

  public ProductListViewModel get(SavedStateHandle handle) {
    // Calls provider.get() once per view model, so whether view models share a use case depends on
    // how the provider is bound.
    return newInstance(fillCategoryTreeWithProductsUseCaseProvider.get(), handle);
  }
}
