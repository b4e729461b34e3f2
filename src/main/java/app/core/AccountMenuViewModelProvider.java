/*
 * Dagger factory that builds a new AccountViewModel from a LoginManagerImpl, an
 * eos.CustomerManagerImpl and PaymentMethodActions; each get() resolves the three providers anew.
 */
package app.core;

import javax.inject.Provider;

public final class AccountMenuViewModelProvider implements dagger.internal.Factory<AccountViewModel> {
    private final Provider<LoginManagerImpl> loginManagerProvider;
    private final Provider<eos.CustomerManagerImpl> customerRepositoryProvider;
    private final Provider<PaymentMethodActions> paymentMethodActionsProvider;

    /**
     * Raw providers bind by position: login manager, customer manager, then payment actions; a
     * wrong order compiles but throws ClassCastException when get() resolves them.
     */
    public AccountMenuViewModelProvider(Provider loginManagerProvider, Provider customerRepositoryProvider, Provider paymentMethodActionsProvider) {
        this.loginManagerProvider = loginManagerProvider;
        this.customerRepositoryProvider = customerRepositoryProvider;
        this.paymentMethodActionsProvider = paymentMethodActionsProvider;
    }

    @Override
    public AccountViewModel get() {
        return newInstance(loginManagerProvider.get(), customerRepositoryProvider.get(), paymentMethodActionsProvider.get());
    }

    public static AccountMenuViewModelProvider create(Provider loginManagerProvider, Provider customerRepositoryProvider, Provider paymentMethodActionsProvider) {
        return new AccountMenuViewModelProvider(loginManagerProvider, customerRepositoryProvider, paymentMethodActionsProvider);
    }

    /**
     * Builds the view model directly from ready values, the same call get() ends in.
     */
    public static AccountViewModel newInstance(LoginManagerImpl loginManager, eos.CustomerManagerImpl customerRepository, PaymentMethodActions paymentMethodActions) {
        return new AccountViewModel(loginManager, customerRepository, paymentMethodActions);
    }
}
