/*
 * Looks up stored products synchronously, either one identifier at a time or as a list.
 */
package de.rendavia.mticket.buyticket.product;

import de.rendavia.mticket.model.product.BaseProduct;
import de.rendavia.mticket.model.product.ProductIdentifier;

import java.util.List;

public interface ProductPeerWrapper {

    List<BaseProduct> getProductListByIdentifierList(List<? extends ProductIdentifier> identifiers);

    BaseProduct getProductByIdentifier(ProductIdentifier identifier);
}
