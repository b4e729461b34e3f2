package app.core;

import dagger.Component;
import de.rendavia.mobility.ticket.ui.common.TicketActivity;

/**
 * Injection component that supplies the dependencies of a TicketActivity.
 */
@Component
public abstract class TicketActivityHandler implements ConfigProvider2 {

    public abstract void inject(TicketActivity ticketActivity);

    public interface Listener {
    }
}
