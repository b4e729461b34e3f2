package app.core;

public final class CustomerDataStartup {
    public final dagger.Lazy<ServiceFacade> checkinManager;
    public final dagger.Lazy<CustomerDataManager> customerDataManager;

    public CustomerDataStartup(dagger.Lazy<ServiceFacade> checkinManager, dagger.Lazy<CustomerDataManager> customerDataManager) {
        this.checkinManager = checkinManager;
        this.customerDataManager = customerDataManager;
    }
}
