/*
 * Groups a shared holder singleton, exposed as DEFAULT, and a factory that builds a ticket list
 * view model for a given validity state.
 */
package app.core;

public interface TicketListServiceProvider {

    ServiceProviderHolder DEFAULT = ServiceProviderHolder.INSTANCE;

    final class ServiceProviderHolder {
        public static final ServiceProviderHolder INSTANCE = new ServiceProviderHolder();
    }

    interface ServiceFactory {
        TicketListViewModel create(ValidityState validityState);
    }
}
