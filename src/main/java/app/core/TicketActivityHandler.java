/*
 * Dagger component that injects dependencies into a TicketActivity and exposes a
 * TicketIntentFactory through getStatus.
 */
package app.core;

import dagger.Component;
import de.rendavia.mobility.ticket.ui.common.TicketActivity;

@Component
public abstract class TicketActivityHandler {

    public abstract void handle(TicketActivity ticketActivity);

    public abstract TicketIntentFactory getStatus();

    public interface Listener {
    }
}
