/*
 * Pairs a ticket id with a customer code and carries an anonymous flag. Because the flag is
 * transient, Java serialization, and serializers that skip transient fields, leave it out, so it
 * reads false after such a round trip.
 */
package de.rendavia.mticket.model.ticket;

/**
 * Represents the ticket and the customer.
 */
public class TicketIdentifier {

    /**
     * The id of the ticket.
     */
    private String ticket_id;

    /**
     * The customer code.
     */
    private String customer_code;

    /**
     * Whether the ticket belongs to an anonymous user. Not serialized.
     */
    private transient boolean anonymous;

    /**
     * Leaves the id and customer code null and anonymous false until the setters fill them.
     */
    public TicketIdentifier() {
    }

    /**
     * Maps the camelCase parameters onto the underscore-named fields one to one.
     */
    public TicketIdentifier(String ticketId, String customerCode, boolean anonymous) {
        this.ticket_id = ticketId;
        this.customer_code = customerCode;
        this.anonymous = anonymous;
    }

    public String getCustomerCode() {
        return customer_code;
    }

    public String getTicketId() {
        return ticket_id;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public void setCustomerCode(String customerCode) {
        this.customer_code = customerCode;
    }

    public void setTicketId(String ticketId) {
        this.ticket_id = ticketId;
    }

    @Override
    public String toString() {
        // Includes the anonymous flag even though it is not serialized. Null ids and codes print
        // as 'null' inside single quotes.
        final StringBuilder sb = new StringBuilder("TicketIdentifier{ticket_id='");
        sb.append(ticket_id).append('\'');
        sb.append(", customer_code='").append(customer_code).append('\'');
        sb.append(", anonymous=").append(anonymous);
        sb.append('}');
        return sb.toString();
    }
}
