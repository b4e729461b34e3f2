/*
 * Defines the abstract, parcelable description of an action a ticket offers, including which lists
 * it belongs to, whether it is external, and the cart product it carries. Equality is built from
 * these values, and an origin can be passed on to the cart product.
 */
package de.rendavia.mticket.model.ticket.action

import android.os.Parcelable
import de.rendavia.mticket.model.cartprice.CartProduct

abstract class TicketAction : Parcelable {
    abstract val action: String?

    abstract fun forRebuy(): Boolean

    abstract fun forFavorites(): Boolean

    abstract fun forTopSeller(): Boolean

    abstract val isExternal: Boolean

    abstract val cartProduct: CartProduct?

    abstract val hash: String?

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        // Only action, cartProduct, isExternal, forRebuy and forFavorites are compared;
        // forTopSeller and hash take no part in equality.
        if (other is TicketAction) {
            if (action != other.action) {
                return false
            } else if (cartProduct != other.cartProduct) {
                return false
            } else if (isExternal != other.isExternal) {
                return false
            } else if (forRebuy() != other.forRebuy()) {
                return false
            } else if (forFavorites() != other.forFavorites()) {
                return false
            } else {
                return true
            }
        }

        return false
    }

    /**
     * Does nothing when the action has no cart product.
     */
    fun setOrigin(origin: String) {
        val cartProduct = cartProduct
        if (cartProduct != null) {
            cartProduct.setOrigin(origin)
        }
    }
}
