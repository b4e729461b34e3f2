/*
 * Dagger factory that builds a SubscriptionViewModel from providers of the get-subscriptions and
 * cancel-subscription use cases.
 */
package app.core;

import javax.inject.Provider;

public final class SubscriptionViewModelProvider implements dagger.internal.Factory<SubscriptionViewModel> {
    private final Provider<GetSubscriptionsUseCase> getSubscriptionsUseCaseProvider;
    private final Provider<CancelSubscriptionUseCase> cancelSubscriptionUseCaseProvider;

    public SubscriptionViewModelProvider(Provider getSubscriptionsUseCaseProvider, Provider cancelSubscriptionUseCaseProvider) {
        this.getSubscriptionsUseCaseProvider = getSubscriptionsUseCaseProvider;
        this.cancelSubscriptionUseCaseProvider = cancelSubscriptionUseCaseProvider;
    }

    @Override
    public SubscriptionViewModel get() {
        // Every get() asks both providers again and returns a new view model. Whether the use
        // cases are shared depends on how those providers are scoped.
        return new SubscriptionViewModel(getSubscriptionsUseCaseProvider.get(), cancelSubscriptionUseCaseProvider.get());
    }
}
