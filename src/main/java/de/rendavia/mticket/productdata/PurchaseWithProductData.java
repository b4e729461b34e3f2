/*
 * Holds one purchase rebuilt from a ticket for the full variant: ProductData carries the product
 * fields, and this class adds the ticket name, purchase id, validity end and description that
 * fillTicketData sets through TicketDataSettable. Getters return exactly what the setters stored,
 * with no copying or defaults, so each field stays null until it is set.
 */
package de.rendavia.mticket.productdata;

import de.rendavia.mticket.TICKeosMobileShopPurchaseWithProductData;

import java.util.Date;

public class PurchaseWithProductData extends ProductData implements TICKeosMobileShopPurchaseWithProductData,
        TicketDataSettable {

    private String ticketName;
    private String purchaseId;
    private Date validityEnd;
    private String description;

    @Override
    public String getTMSDescription() {
        return description;
    }

    @Override
    public String getTMSPurchaseId() {
        return purchaseId;
    }

    @Override
    public String getTMSTicketName() {
        return ticketName;
    }

    @Override
    public Date getTMSValidityEnd() {
        return validityEnd;
    }

    @Override
    public void setTMSDescription(String description) {
        this.description = description;
    }

    @Override
    public void setTMSPurchaseId(String purchaseId) {
        this.purchaseId = purchaseId;
    }

    @Override
    public void setTMSTicketName(String ticketName) {
        this.ticketName = ticketName;
    }

    @Override
    public void setTMSValidityEnd(Date validityEnd) {
        this.validityEnd = validityEnd;
    }

    @Override
    public String toString() {
        // Prints this class's four ticket fields, then appends the ProductData representation.
        return "PurchaseWithProductData{ticketName='" + ticketName + '\'' +
                ", purchaseId='" + purchaseId + '\'' +
                ", validityEnd=" + validityEnd +
                ", description='" + description + '\'' +
                "} " + super.toString();
    }
}
