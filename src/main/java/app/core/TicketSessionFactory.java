/*
 * Builds a TicketListViewModel for a given ValidityState, pulling the session, ticket, order,
 * payment, settings and location repositories from the held providers on every call.
 */
package app.core;

public final class TicketSessionFactory implements TicketListServiceProvider.ServiceFactory {
    public final DependencyHolder providers;

    public TicketSessionFactory(DependencyHolder dependencyHolder) {
        this.providers = dependencyHolder;
    }

    @Override
    public final TicketListViewModel create(ValidityState validityState) {
        DependencyHolder dependencyHolder = this.providers;
        // Each repository is fetched through get() on every call rather than being cached in this
        // factory.
        return new TicketListViewModel(dependencyHolder.sessionRepository.get(), dependencyHolder.ticketRepository.get(), dependencyHolder.orderRepository.get(), dependencyHolder.paymentRepository.get(), validityState, dependencyHolder.settingsRepository.get(), dependencyHolder.locationRepository.get());
    }
}
