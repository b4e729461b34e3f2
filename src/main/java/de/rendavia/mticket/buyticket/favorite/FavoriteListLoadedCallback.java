package de.rendavia.mticket.buyticket.favorite;

import de.rendavia.mticket.model.product.BaseFavorite;

import java.util.List;

/**
 * Receives the favorites loaded by {@link FavoriteListDBTask}; the list is never null.
 */
public interface FavoriteListLoadedCallback {

    void onFavoriteListLoaded(List<BaseFavorite> favorites);
}
