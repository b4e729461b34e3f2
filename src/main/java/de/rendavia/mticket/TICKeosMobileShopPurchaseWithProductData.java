package de.rendavia.mticket;

import java.util.Date;

/**
 * A valid purchase with the product data it was bought with.
 */
public interface TICKeosMobileShopPurchaseWithProductData {

    String getTMSDescription();

    String getTMSPurchaseId();

    String getTMSTicketName();

    Date getTMSValidityEnd();
}
