/*
 * Holds one purchase for the simple variant: SimpleProductData supplies the base product fields
 * and the identifier set from a matching product preset, and this class adds the ticket name,
 * purchase id, validity end and description written by fillTicketData. Values are stored and
 * returned as given, and the Date is kept as the same object, so later changes to it by a caller
 * show here.
 */
package de.rendavia.mticket.productdata;

import de.rendavia.mticket.TICKeosMobileShopPurchaseWithSimpleProductData;

import java.util.Date;

public class PurchaseWithSimpleProductData extends SimpleProductData
        implements TICKeosMobileShopPurchaseWithSimpleProductData, TicketDataSettable {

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
        this.
                validityEnd = validityEnd;
    }

    @Override
    public String toString() {
        // Lists the four ticket fields, then appends the parent's string form.
        return "PurchaseWithSimpleProductData{ticketName='" + ticketName + '\'' +
                ", purchaseId='" + purchaseId + '\'' +
                ", validityEnd=" + validityEnd +
                ", description='" + description + '\'' +
                "} " + super.toString();
    }
}
