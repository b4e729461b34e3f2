package de.rendavia.mticket.model.receipt;

/**
 * A ticket a receipt is asked for, named by its purchase id and customer code.
 */
public class Ticket {
    private String purchase_id;
    private String customer_code;

    public Ticket(String purchaseId, String customerCode) {
        this.purchase_id = purchaseId;
        this.customer_code = customerCode;
    }
}
