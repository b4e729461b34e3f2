package app.core;

import javax.inject.Provider;

public final class CustomerAccessProvider implements dagger.internal.Factory<CustomerManager> {
    private final Provider<CustomerManager> customerManagerProvider;

    public CustomerAccessProvider(Provider customerManagerProvider) {
        this.customerManagerProvider = customerManagerProvider;
    }

    @Override
    public CustomerManager get() {
        return newInstance(customerManagerProvider.get());
    }

    public static CustomerAccessProvider create(Provider customerManagerProvider) {
        return new CustomerAccessProvider(customerManagerProvider);
    }

    public static CustomerManager newInstance(CustomerManager customerManager) {
        return customerManager;
    }
}
