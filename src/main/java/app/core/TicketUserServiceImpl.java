package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class TicketUserServiceImpl implements TicketUserService {
    private final ServiceLocator2 coDispatchers;

    private final TicketUserRepository ticketUserRepository;
    public TicketUserServiceImpl(TicketUserRepository ticketUserRepository, ServiceLocator2 coDispatchers) {
        Intrinsics.checkNotNullParameter(ticketUserRepository, "ticketUserRepository");
        Intrinsics.checkNotNullParameter(coDispatchers, "coDispatchers");
        this.ticketUserRepository = ticketUserRepository;
        this.coDispatchers = coDispatchers;
    }

    public static final ServiceLocator2 access$getCoDispatchers$p(TicketUserServiceImpl service) {
        return service.coDispatchers;
    }

    public static final TicketUserRepository access$getTicketUserRepository$p(TicketUserServiceImpl service) {
        return service.ticketUserRepository;
    }
}
