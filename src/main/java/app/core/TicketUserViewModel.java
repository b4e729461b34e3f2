package app.core;

/**
 * Holds the repository it is given for ticket users and adds nothing else.
 */
public final class TicketUserViewModel extends lka {
    public final TicketUserRepository ticketUserRepository;

    public TicketUserViewModel(TicketUserRepository resourceRepository) {
        vi4.f(resourceRepository, "ticketUserRepository");
        this.ticketUserRepository = resourceRepository;
    }
}
