package de.rendavia.mticket.buyticket.productlist;

import de.rendavia.mticket.buyticket.category.CategoryRepository;
import de.rendavia.mticket.buyticket.product.ProductRepository;

import eos.T50;
import eos.Ya;

/**
 * Each get() asks both providers again and builds a new use case, so no instance is shared between
 * callers through this factory.
 */
public final class FillCategoryTreeWithProductsUseCaseImpl_Factory implements Ya<FillCategoryTreeWithProductsUseCaseImpl> {
    private final T50<CategoryRepository> categoryRepositoryProvider;

    private final T50<ProductRepository> productRepositoryProvider;

    public FillCategoryTreeWithProductsUseCaseImpl_Factory(
            T50<CategoryRepository> categoryRepositoryProvider,
            T50<ProductRepository> productRepositoryProvider) {
        this.categoryRepositoryProvider = categoryRepositoryProvider;
        this.productRepositoryProvider = productRepositoryProvider;
    }

    @Override
    public FillCategoryTreeWithProductsUseCaseImpl get() {
        return newInstance(categoryRepositoryProvider.get(), productRepositoryProvider.get());
    }

    public static FillCategoryTreeWithProductsUseCaseImpl_Factory create(
            T50<CategoryRepository> categoryRepositoryProvider,
            T50<ProductRepository> productRepositoryProvider) {
        return new FillCategoryTreeWithProductsUseCaseImpl_Factory(categoryRepositoryProvider, productRepositoryProvider);
    }

    public static FillCategoryTreeWithProductsUseCaseImpl newInstance(
            CategoryRepository categoryRepository, ProductRepository productRepository) {
        // Wires the two repositories straight into the constructor; the order is category
        // repository first, then product repository.
        return new FillCategoryTreeWithProductsUseCaseImpl(categoryRepository, productRepository);
    }
}
