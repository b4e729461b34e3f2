package de.rendavia.mticket.model.price;

import de.rendavia.mticket.model.product.ProductIdentifier;

/**
 * Locates one layout field: the product it belongs to (null for the current one), its request
 * block and its field name.
 */
public interface LayoutFieldIdentification {
    ProductIdentifier getProductIdentifier();

    String getRequestBlock();

    String getFieldName();
}
