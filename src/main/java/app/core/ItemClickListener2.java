/*
 * Click listener bound to one favorite view holder and one item; each click forwards that item to
 * the holder's onClick callback, after Kotlin null checks that throw if either captured reference
 * is null.
 */
package app.core;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener2 implements View.OnClickListener {
    public final FavoritesAdapter.FavoriteViewHolder owner;
    public final BaseFavorite item;

    public ItemClickListener2(FavoritesAdapter.FavoriteViewHolder favoriteViewholder, BaseFavorite baseFavorite) {
        this.owner = favoriteViewholder;
        this.item = baseFavorite;
    }

    @Override
    public final void onClick(View view) {
        FavoritesAdapter.FavoriteViewHolder owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        BaseFavorite item = this.item;
        Intrinsics.checkNotNullParameter(item, "$item");
        owner.onClick.invoke(item);
    }
}
