/*
 * Dagger wiring for the subscription screens. ComponentImpl fills the view model factory of the
 * detail and list fragments, and its nested providers fetch the subscription use cases from
 * SubscriptionUseCases on demand.
 */
package app.core;

import javax.inject.Provider;

public final class SubscriptionComponents {
    public static final class Builder {
    }

    public static final class ComponentImpl implements ProviderModule {
        public SubscriptionViewModelProvider viewModelProvider;
        public Provider<ViewModelFactory.Factory> viewModelFactory;

        @Override
        public final void inject(SubscriptionDetailFragment subscriptionDetailFragment) {
            // viewModelFactory must be assigned before either inject runs, because both
            // dereference it. Each call makes a new get on the provider, so whether the two
            // fragments share a factory depends on that provider.
            subscriptionDetailFragment.viewModelFactoryFactory = viewModelFactory.get();
        }

        @Override
        public final void inject(SubscriptionListFragment subscriptionListFragment) {
            subscriptionListFragment.viewModelFactoryFactory = viewModelFactory.get();
        }

        public static final class SubscribeProvider implements Provider<GetSubscriptionsUseCase> {
            public final SubscriptionUseCases subscriptionUseCases;

            public SubscribeProvider(SubscriptionUseCases subscriptionUseCases) {
                this.subscriptionUseCases = subscriptionUseCases;
            }

            @Override
            public final GetSubscriptionsUseCase get() {
                // Each get asks SubscriptionUseCases again. A null use case makes
                // checkNotNullFromComponent throw NullPointerException.
                GetSubscriptionsUseCase useCase = subscriptionUseCases.newSubscriptionUseCase();
                dagger.internal.Preconditions.checkNotNullFromComponent(useCase);
                return useCase;
            }
        }

        public static final class UnsubscribeProvider implements Provider<CancelSubscriptionUseCase> {
            public final SubscriptionUseCases subscriptionUseCases;

            public UnsubscribeProvider(SubscriptionUseCases subscriptionUseCases) {
                this.subscriptionUseCases = subscriptionUseCases;
            }

            @Override
            public final CancelSubscriptionUseCase get() {
                // Same rule as SubscribeProvider: the use case is looked up on every get, and null
                // throws NullPointerException.
                CancelSubscriptionUseCase useCase = subscriptionUseCases.getCancelSubscriptionUseCase();
                dagger.internal.Preconditions.checkNotNullFromComponent(useCase);
                return useCase;
            }
        }
    }
}
