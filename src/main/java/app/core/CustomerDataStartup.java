package app.core;

public final class CustomerDataStartup {
    public final dagger.Lazy<ServiceFacade> checkinManager;
    public final dagger.Lazy<TicketSession> customerDataManager;

    public CustomerDataStartup(dagger.Lazy<ServiceFacade> checkinManager, dagger.Lazy<TicketSession> customerDataManager) {
        this.checkinManager = checkinManager;
        this.customerDataManager = customerDataManager;
    }
}
