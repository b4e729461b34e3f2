/*
 * Declares blocking favorite operations: loading all favorites or one by id, removing, renaming,
 * and updating one from a SummaryResult and a CartProduct.
 */
package de.rendavia.mticket.buyticket.favorite;

import de.rendavia.mticket.model.SummaryResult;
import de.rendavia.mticket.model.cartprice.CartProduct;
import de.rendavia.mticket.model.product.BaseFavorite;

import java.util.List;

public interface FavoritePeerWrapper {

    List<BaseFavorite> loadFavorites();

    BaseFavorite loadFavorite(long id);

    void removeFavorite(BaseFavorite favorite);

    void renameFavorite(BaseFavorite favorite);

    void updateFavorite(BaseFavorite favorite, SummaryResult result, CartProduct product);

}
