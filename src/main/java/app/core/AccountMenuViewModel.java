package app.core;

public final class AccountMenuViewModel extends androidx.lifecycle.ViewModel {
    public final LoginManagerImpl loginManager;
    public final CustomerManager customerRepository;
    public final PaymentMethodActions paymentMethodActions;

    public AccountMenuViewModel(LoginManagerImpl loginManager, CustomerManager customerRepository, PaymentMethodActions paymentMethodActions) {
        this.loginManager = loginManager;
        this.customerRepository = customerRepository;
        this.paymentMethodActions = paymentMethodActions;
    }
}
