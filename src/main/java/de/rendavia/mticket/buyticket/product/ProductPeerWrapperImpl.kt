/*
 * Adapts ProductPeer to the ProductPeerWrapper interface, so repositories depend on an interface
 * rather than the peer itself.
 */
package de.rendavia.mticket.buyticket.product

import de.rendavia.mticket.model.product.BaseProduct
import de.rendavia.mticket.model.product.ProductIdentifier
import de.rendavia.mticket.peer.product.ProductPeer

class ProductPeerWrapperImpl(private val productPeer: ProductPeer) : ProductPeerWrapper {

    override fun getProductByIdentifier(productIdentifier: ProductIdentifier): BaseProduct {
        return productPeer.getProductByIdentifier(productIdentifier)
    }

    /**
     * The list lookup maps onto the peer's getProductsFromProductIds, whose name differs from this
     * method's name.
     */
    override fun getProductListByIdentifierList(identifierList: List<ProductIdentifier>): List<BaseProduct> {
        return productPeer.getProductsFromProductIds(identifierList)
    }

}
