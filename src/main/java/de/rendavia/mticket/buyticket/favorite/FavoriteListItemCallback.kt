package de.rendavia.mticket.buyticket.favorite

import de.rendavia.mticket.model.product.BaseFavorite

/**
 * Told when a favorite of the list is clicked.
 */
fun interface FavoriteListItemCallback {
    fun onClick(favorite: BaseFavorite)
}
