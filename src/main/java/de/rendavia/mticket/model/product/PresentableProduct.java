package de.rendavia.mticket.model.product;

import java.util.List;

/**
 * What a product form is built from: the layout blocks and the identifying names.
 */
public interface PresentableProduct {

    List<BaseLayoutBlock> getLayoutBlocks();

    ProductIdentifier getProductIdentifier();

    String getTicketMatchingName();
}
