package app.core;

/**
 * A ticket header with one section per ticket state; the global section is the base the state
 * sections are merged onto.
 */
public interface PeriodSource {

    TicketRenderer getGlobal();

    TicketRenderer getValid();

    TicketRenderer getWarn();

    TicketRenderer getFuture();

    TicketRenderer getInvalid();

    TicketRenderer getReturnTripActivationPending();

    TicketRenderer getReturnTripValid();
}
