/*
 * Long-click listener that forwards its favourite and index to the owner holder's onLongClick
 * function. It returns that function's Boolean, which tells Android whether the long click was
 * consumed.
 */
package app.core;

import android.view.View;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final FavoritesAdapter.FavoriteViewHolder owner;
    public final BaseFavorite item;
    public final int index;

    public ItemLongClickListener(FavoritesAdapter.FavoriteViewHolder owner, BaseFavorite item, int index) {
        this.owner = owner;
        this.item = item;
        this.index = index;
    }

    @Override
    public final boolean onLongClick(View view) {
        return owner.onLongClick.invoke(item, index);
    }
}
