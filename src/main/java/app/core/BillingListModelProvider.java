/*
 * Dagger factory for BillingListViewModel. Each get draws a repository and a compute context from
 * their providers and builds a new view model from them, so no instance is kept here.
 */
package app.core;

import javax.inject.Provider;
import kotlin.coroutines.CoroutineContext;

public final class BillingListModelProvider implements dagger.internal.Factory<BillingListViewModel> {
    public final Provider<BillingRepository> repositoryProvider;
    public final Provider<CoroutineContext> computeContextProvider;

    public BillingListModelProvider(Provider repositoryProvider, Provider computeContextProvider) {
        this.repositoryProvider = repositoryProvider;
        this.computeContextProvider = computeContextProvider;
    }

    @Override
    public final BillingListViewModel get() {
        return new BillingListViewModel(repositoryProvider.get(), computeContextProvider.get());
    }
}
