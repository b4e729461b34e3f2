/*
 * Hands personal top-seller lookups straight to PersonalTopSellerPeer, with no caching or changes.
 */
package de.rendavia.mticket.buyticket.product

import de.rendavia.mticket.model.product.BasePersonalTopSeller
import de.rendavia.mticket.peer.product.PersonalTopSellerPeer

class PersonalTopSellerWrapperImpl(private val topSellerPeer: PersonalTopSellerPeer) : PersonalTopSellerWrapper {

    override fun getPersonalTopSellerById(id: Long): BasePersonalTopSeller {
        return topSellerPeer.getPersonalTopSellerById(id)
    }

    override fun getPersonalTopSellersTopThree(): List<BasePersonalTopSeller> {
        // Reads the peer's property on each call, so results are never stored here.
        return topSellerPeer.personalTopSellersTopThree
    }

}
