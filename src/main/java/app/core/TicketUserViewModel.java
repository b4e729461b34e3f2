package app.core;

/**
 * Holds the repository it is given for ticket users and adds nothing else.
 */
public final class TicketUserViewModel extends lka {
    public final ResourceRepository ticketUserRepository;

    public TicketUserViewModel(ResourceRepository resourceRepository) {
        vi4.f(resourceRepository, "ticketUserRepository");
        this.ticketUserRepository = resourceRepository;
    }
}
