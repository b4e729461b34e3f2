/*
 * Dagger factory for the category tree use case that holds providers for the category and product
 * repositories. Each get call asks both providers for a repository and builds a fresh use case
 * from them through newInstance, so no instance is cached here.
 */
package de.rendavia.mticket.buyticket.productlist;

import de.rendavia.mticket.buyticket.category.CategoryRepository;
import de.rendavia.mticket.buyticket.product.ProductRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class FillCategoryTreeWithProductsUseCaseImpl_Factory implements Factory<FillCategoryTreeWithProductsUseCaseImpl> {
    private final Provider<CategoryRepository> categoryRepositoryProvider;

    private final Provider<ProductRepository> productRepositoryProvider;

    public FillCategoryTreeWithProductsUseCaseImpl_Factory(
            Provider<CategoryRepository> categoryRepositoryProvider,
            Provider<ProductRepository> productRepositoryProvider) {
        this.categoryRepositoryProvider = categoryRepositoryProvider;
        this.productRepositoryProvider = productRepositoryProvider;
    }

    @Override
    public FillCategoryTreeWithProductsUseCaseImpl get() {
        // The providers are resolved on every call, so each injection gets whatever scope the
        // providers themselves apply.
        return newInstance(categoryRepositoryProvider.get(), productRepositoryProvider.get());
    }

    public static FillCategoryTreeWithProductsUseCaseImpl_Factory create(
            Provider<CategoryRepository> categoryRepositoryProvider,
            Provider<ProductRepository> productRepositoryProvider) {
        return new FillCategoryTreeWithProductsUseCaseImpl_Factory(categoryRepositoryProvider, productRepositoryProvider);
    }

    /**
     * Used by get and open to callers that already have both repositories; it simply forwards them
     * to the constructor in the same order.
     */
    public static FillCategoryTreeWithProductsUseCaseImpl newInstance(
            CategoryRepository categoryRepository, ProductRepository productRepository) {
        return new FillCategoryTreeWithProductsUseCaseImpl(categoryRepository, productRepository);
    }
}
