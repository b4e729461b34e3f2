/*
 * Binds a single EosUiTicket as a ButtonBinding through one public final field.
 */
package app.core;

import eos.uptrade.ui_components.EosUiTicket;

public final class TicketWrapper implements ButtonBinding {
    public final EosUiTicket ticket;

    public TicketWrapper(EosUiTicket ticket2) {
        this.ticket = ticket2;
    }
}
