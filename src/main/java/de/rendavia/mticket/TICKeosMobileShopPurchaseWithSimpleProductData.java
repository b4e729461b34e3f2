package de.rendavia.mticket;

import java.util.Date;

/**
 * A valid purchase with the simple product data (the preset identifier) it was bought with.
 */
public interface TICKeosMobileShopPurchaseWithSimpleProductData {

    String getTMSDescription();

    String getTMSPurchaseId();

    String getTMSTicketName();

    Date getTMSValidityEnd();
}
