package de.rendavia.mticket.model.receipt;

/**
 * Asks for the receipts of tickets: by mail to the given address, or without one as a download URL.
 */
public class ReceiptRequestBody {
    private Ticket[] tickets;
    private String email;

    public ReceiptRequestBody() {
    }

    public ReceiptRequestBody(String email) {
        this.email = email;
    }

    public void setTickets(Ticket[] tickets) {
        this.tickets = tickets;
    }
}
