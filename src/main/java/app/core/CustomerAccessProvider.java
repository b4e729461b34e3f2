/*
 * Dagger factory that hands out the CustomerManagerImpl its provider yields, unchanged.
 */
package app.core;

import javax.inject.Provider;

public final class CustomerAccessProvider implements dagger.internal.Factory<eos.CustomerManagerImpl> {
    private final Provider<eos.CustomerManagerImpl> customerManagerProvider;

    public CustomerAccessProvider(Provider customerManagerProvider) {
        this.customerManagerProvider = customerManagerProvider;
    }

    @Override
    public eos.CustomerManagerImpl get() {
        return newInstance(customerManagerProvider.get());
    }

    public static CustomerAccessProvider create(Provider customerManagerProvider) {
        return new CustomerAccessProvider(customerManagerProvider);
    }

    /**
     * Returns its argument as is, so get creates nothing; whether the manager is shared depends
     * entirely on the wrapped provider.
     */
    public static eos.CustomerManagerImpl newInstance(eos.CustomerManagerImpl customerManager) {
        return customerManager;
    }
}
