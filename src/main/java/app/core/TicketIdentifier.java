/*
 * Holds a ticket id and a customer code, with plain getters, setters and a debug string.
 */
package app.core;

/**
 * Identifies a single ticket by its ticket id and customer code.
 */
public class TicketIdentifier {
    private String ticket_id;
    private String customer_code;
    /**
     * Being transient, this flag is left out of Java serialization.
     */
    public transient boolean anonymous;

    public final String getCustomerCode() {
        return this.customer_code;
    }

    public final String getTicketId() {
        return this.ticket_id;
    }

    public final void setCustomerCode(String str) {
        this.customer_code = str;
    }

    public final void setTicketId(String str) {
        this.ticket_id = str;
    }

    @Override
    public final String toString() {
        // Both ids are printed in single quotes, and a null one shows as null inside the quotes.
        return "TicketIdentifier{ticket_id='" + this.ticket_id + '\'' + ", customer_code='" + this.customer_code + '\'' + ", anonymous=" + this.anonymous + '}';
    }
}
