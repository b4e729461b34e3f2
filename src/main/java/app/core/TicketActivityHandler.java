package app.core;

import de.rendavia.mobility.ticket.ui.common.TicketActivity;

/**
 * Injection component that supplies the dependencies of a TicketActivity.
 */
@InjectionComponent
public abstract class TicketActivityHandler implements ConfigProvider2 {

    public abstract void inject(TicketActivity ticketActivity);

    public interface Listener {
    }
}
