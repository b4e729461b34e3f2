package de.rendavia.mticket.buyticket.product;

/**
 * Hears the result of saving a favorite (one of FavoriteManager's result codes).
 */
public interface FavoriteSavedCallback {

    void onFavoriteSaved(Integer resultCode);
}
