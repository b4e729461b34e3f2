/*
 * Keeps a TicketUserRepository and CoDispatchers for TicketUserService and rejects null for either
 * in the constructor. The two static accessors let other classes read these private fields, taking
 * the service instance as an argument.
 */
package app.core;

import de.rendavia.mticket.utils.CoDispatchers;

import kotlin.jvm.internal.Intrinsics;

public final class TicketUserServiceImpl implements TicketUserService {
    private final CoDispatchers coDispatchers;

    private final TicketUserRepository ticketUserRepository;
    public TicketUserServiceImpl(TicketUserRepository ticketUserRepository, CoDispatchers coDispatchers) {
        Intrinsics.checkNotNullParameter(ticketUserRepository, "ticketUserRepository");
        Intrinsics.checkNotNullParameter(coDispatchers, "coDispatchers");
        this.ticketUserRepository = ticketUserRepository;
        this.coDispatchers = coDispatchers;
    }

    /**
     * Returns the dispatchers of the service passed in; there is no instance getter for them.
     */
    public static final CoDispatchers access$getCoDispatchers$p(TicketUserServiceImpl service) {
        return service.coDispatchers;
    }

    public static final TicketUserRepository access$getTicketUserRepository$p(TicketUserServiceImpl service) {
        return service.ticketUserRepository;
    }
}
