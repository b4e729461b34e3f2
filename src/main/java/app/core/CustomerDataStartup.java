/*
 * Passes state changes on to the customer data manager: release registers this object as listener
 * on the lazily resolved checkin manager, and each change, whatever its old and new state, calls
 * refresh.
 */
package app.core;

public final class CustomerDataStartup implements Releasable, ChangeListener3 {
    public final dagger.Lazy<ServiceFacade> checkinManager;
    public final dagger.Lazy<TicketSession> customerDataManager;

    public CustomerDataStartup(dagger.Lazy<ServiceFacade> checkinManager, dagger.Lazy<TicketSession> customerDataManager) {
        this.checkinManager = checkinManager;
        this.customerDataManager = customerDataManager;
    }

    @Override
    public final void release() {
        checkinManager.get().setListener(this);
    }

    @Override
    public final void onChanged(StateType oldState, StateType newState) {
        customerDataManager.get().refresh();
    }
}
