/*
 * Dagger factory that builds CreditListViewModel from three repository providers. create only
 * wraps the providers, and nothing is resolved until get is called. Each call to get pulls one
 * credit, one product and one category repository, then hands them to newInstance. newInstance
 * passes them to the constructor in that order.
 */
package de.rendavia.mticket.fragment.credit;

import de.rendavia.mticket.buyticket.category.CategoryRepository;
import de.rendavia.mticket.buyticket.credit.CreditRepository;
import de.rendavia.mticket.buyticket.product.ProductRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class CreditListViewModel_Factory implements Factory<CreditListViewModel> {
    private final Provider<CreditRepository> creditRepositoryProvider;
    private final Provider<ProductRepository> productRepositoryProvider;
    private final Provider<CategoryRepository> categoryRepositoryProvider;

    public CreditListViewModel_Factory(Provider<CreditRepository> creditRepositoryProvider, Provider<ProductRepository> productRepositoryProvider,
            Provider<CategoryRepository> categoryRepositoryProvider) {
        this.creditRepositoryProvider = creditRepositoryProvider;
        this.productRepositoryProvider = productRepositoryProvider;
        this.categoryRepositoryProvider = categoryRepositoryProvider;
    }

    @Override
    public CreditListViewModel get() {
        // Every call resolves all three providers again, so the repositories are shared between
        // view models only if their bindings are scoped.
        return newInstance(creditRepositoryProvider.get(), productRepositoryProvider.get(), categoryRepositoryProvider.get());
    }

    public static CreditListViewModel_Factory create(Provider<CreditRepository> creditRepositoryProvider,
            Provider<ProductRepository> productRepositoryProvider, Provider<CategoryRepository> categoryRepositoryProvider) {
        return new CreditListViewModel_Factory(creditRepositoryProvider, productRepositoryProvider, categoryRepositoryProvider);
    }

    /**
     * Being static, this method lets callers that already hold repositories build the view model
     * without any providers.
     */
    public static CreditListViewModel newInstance(CreditRepository creditRepository, ProductRepository productRepository,
            CategoryRepository categoryRepository) {
        return new CreditListViewModel(creditRepository, productRepository, categoryRepository);
    }
}
