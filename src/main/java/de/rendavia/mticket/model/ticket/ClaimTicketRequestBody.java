package de.rendavia.mticket.model.ticket;

/**
 * Body of the claim request: the ticket to claim for this device.
 */
public class ClaimTicketRequestBody {

    private String ticket_id;

    public String getTicketId() {
        return ticket_id;
    }

    public void setTicketId(String ticketId) {
        this.ticket_id = ticketId;
    }
}
