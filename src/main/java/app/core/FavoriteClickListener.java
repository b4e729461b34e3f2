/*
 * Callback for a tap on a single favourite in a list.
 */
package app.core;

public interface FavoriteClickListener {
    void onFavoriteClicked(BaseFavorite favorite);
}
