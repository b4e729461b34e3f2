/*
 * Declares the suspending counterpart of FavoritePeerWrapper, with the same load, remove, rename
 * and update operations, each taking a Continuation. Operations with no result resume with Unit;
 * loadFavorites resumes with a list and loadFavorite with a single favorite.
 */
package de.rendavia.mticket.buyticket.favorite;

import de.rendavia.mticket.model.SummaryResult;
import de.rendavia.mticket.model.cartprice.CartProduct;
import de.rendavia.mticket.model.product.BaseFavorite;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

import java.util.List;

public interface FavoriteRepository {

    Object loadFavorites(Continuation<? super List<? extends BaseFavorite>> continuation);

    Object loadFavorite(long id, Continuation<? super BaseFavorite> continuation);

    Object removeFavorite(BaseFavorite favorite, Continuation<? super Unit> continuation);

    Object renameFavorite(BaseFavorite favorite, Continuation<? super Unit> continuation);

    Object updateFavorite(BaseFavorite favorite, SummaryResult result, CartProduct product, Continuation<? super Unit> continuation);
}
