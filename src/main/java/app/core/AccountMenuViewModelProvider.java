package app.core;

import javax.inject.Provider;

public final class AccountMenuViewModelProvider implements dagger.internal.Factory<AccountMenuViewModel> {
    private final Provider<LoginManagerImpl> loginManagerProvider;
    private final Provider<CustomerManager> customerRepositoryProvider;
    private final Provider<PaymentMethodActions> paymentMethodActionsProvider;

    public AccountMenuViewModelProvider(Provider loginManagerProvider, Provider customerRepositoryProvider, Provider paymentMethodActionsProvider) {
        this.loginManagerProvider = loginManagerProvider;
        this.customerRepositoryProvider = customerRepositoryProvider;
        this.paymentMethodActionsProvider = paymentMethodActionsProvider;
    }

    @Override
    public AccountMenuViewModel get() {
        return newInstance(loginManagerProvider.get(), customerRepositoryProvider.get(), paymentMethodActionsProvider.get());
    }

    public static AccountMenuViewModelProvider create(Provider loginManagerProvider, Provider customerRepositoryProvider, Provider paymentMethodActionsProvider) {
        return new AccountMenuViewModelProvider(loginManagerProvider, customerRepositoryProvider, paymentMethodActionsProvider);
    }

    public static AccountMenuViewModel newInstance(LoginManagerImpl loginManager, CustomerManager customerRepository, PaymentMethodActions paymentMethodActions) {
        return new AccountMenuViewModel(loginManager, customerRepository, paymentMethodActions);
    }
}
