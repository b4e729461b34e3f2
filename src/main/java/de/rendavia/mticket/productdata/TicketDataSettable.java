package de.rendavia.mticket.productdata;

import java.util.Date;

/**
 * Takes the ticket's name, purchase id, validity end and description.
 */
public interface TicketDataSettable {

    void setTMSTicketName(String ticketName);

    void setTMSPurchaseId(String purchaseId);

    void setTMSValidityEnd(Date validityEnd);

    void setTMSDescription(String description);
}
