/*
 * Makes the synchronous ProductPeerWrapper lookups suspendable for callers such as ViewModels.
 * Each call moves to the io dispatcher from CoDispatchers and returns the peer's result unchanged.
 */
package de.rendavia.mticket.buyticket.product

import de.rendavia.mticket.model.product.BaseProduct
import de.rendavia.mticket.model.product.ProductIdentifier
import de.rendavia.mticket.utils.CoDispatchers
import kotlinx.coroutines.withContext

class ProductRepositoryImpl(
        private val productPeer: ProductPeerWrapper,
        private val coroutinesDispatchers: CoDispatchers) : ProductRepository {

    override suspend fun getProductByIdentifier(identifier: ProductIdentifier): BaseProduct {
        // withContext suspends the caller until the peer call finishes on the io dispatcher, then
        // resumes on the caller's dispatcher. Exceptions from the peer reach the caller unchanged.
        return withContext(coroutinesDispatchers.io) {
            productPeer.getProductByIdentifier(identifier)
        }
    }

    override suspend fun getProductListByIdentifierList(identifierList: List<ProductIdentifier>): List<BaseProduct> {
        // Same dispatcher switch as the single lookup, so the whole list query runs in one io
        // block.
        return withContext(coroutinesDispatchers.io) {
            productPeer.getProductListByIdentifierList(identifierList)
        }
    }
}
