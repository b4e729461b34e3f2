/*
 * RecyclerView list adapter that shows saved favourites as rows, each with the favourite name as
 * headline, a product summary as subtitle and a ticket icon. onCreateViewHolder builds each row
 * view in code and gives the holder click and long-click callbacks taken from the adapter's
 * listeners. onBindViewHolder fills the row from the item at its position and attaches per-item
 * listeners. ListAdapter leaves detection of changed items to FavoriteDiffCallback.
 */
package app.core;

import android.content.Context;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import eos.uptrade.ui_components.EosUiIcon;
import eos.uptrade.ui_components.EosUiListItem;
import eos.uptrade.ui_components.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FavoritesAdapter extends androidx.recyclerview.widget.ListAdapter<BaseFavorite, RecyclerView.ViewHolder> {
    /**
     * Called through a function reference that onCreateViewHolder builds for each holder.
     */
    public final FavoriteClickListener listener;
    /**
     * Passed unchanged to every holder; the adapter itself never calls it.
     */
    public final Function2<BaseFavorite, Integer, Boolean> longClickListener;

    public FavoritesAdapter(FavoriteClickListener clickHandler, Function2<BaseFavorite, Integer, Boolean> longClickHandler) {
        super(new FavoriteDiffCallback());
        this.listener = clickHandler;
        this.longClickListener = longClickHandler;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        FavoriteViewHolder favoriteViewHolder = (FavoriteViewHolder) holder;
        // getItem(i) returns the bound item; a null item fails the check below.
        Object item = getItem(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        BaseFavorite baseFavorite = (BaseFavorite) item;
        favoriteViewHolder.itemView.setHeadlineText(baseFavorite.getFavoriteName());
        ProductSummary fromJson = ProductSummary.fromJson(baseFavorite);
        // The subtitle is set to null when the favourite yields no ProductSummary, so a recycled
        // row never keeps an older subtitle.
        favoriteViewHolder.itemView.setSubtitleText(fromJson != null ? fromJson.toSummaryString() : null);
        EosUiIcon leftIconView = favoriteViewHolder.itemView.getLeftIconView();
        // Row styles without a left icon view simply get no icon.
        if (leftIconView != null) {
            Context context = favoriteViewHolder.itemView.getContext();
            leftIconView.setIconDrawable(ContextCompat.getDrawable(context, R.drawable.eos_ui_ic_ticket));
        }
        // The click listener captures this holder and this favourite, so rebinding a recycled
        // holder replaces it.
        favoriteViewHolder.itemView.setOnClickListener(new ItemClickListener2(favoriteViewHolder, baseFavorite));
        // Listeners are rebuilt on every bind; the long-click one reads the holder's current position
        // when the click happens.
        favoriteViewHolder.itemView.setOnLongClickListener(v -> new ItemLongClickListener(favoriteViewHolder, baseFavorite, favoriteViewHolder.getBindingAdapterPosition()).onLongClick(v));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        FavoriteViewHolder.Companion companion = FavoriteViewHolder.companion;
        FavoriteClickListener clickListener = this.listener;
        // Wraps listener.onClick as a one-argument function reference, so the holder can call it
        // with just the favourite.
        FavoriteClickReference onClick = new FavoriteClickReference(1, clickListener, FavoriteClickListener.class, "onClick", "onClick(Lde/rendavia/mticket/model/product/BaseFavorite;)V", 0);
        companion.getClass();
        Function2<BaseFavorite, Integer, Boolean> onLongClick = this.longClickListener;
        Intrinsics.checkNotNullParameter(onLongClick, "onLongClick");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // The row is built in code with the icon-label list item style attribute instead of being
        // inflated from a layout.
        EosUiListItem eosUiListItem = new EosUiListItem(context, null, R.attr.eosUiListItemIconLabelStyle);
        eosUiListItem.getId();
        eosUiListItem.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // This call replaces the plain params set just above, so the row ends up with margin
        // params that match the parent's width and wrap their content in height.
        eosUiListItem.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new FavoriteViewHolder(eosUiListItem, onClick, onLongClick);
    }

    /**
     * Holds the row view together with the callbacks it was created with; onBindViewHolder
     * attaches the actual listeners.
     */
    public static final class FavoriteViewHolder extends RecyclerView.ViewHolder {
        public static final Companion companion = new Companion();
        public final EosUiListItem itemView;
        public final Function1<BaseFavorite, Unit> onClick;
        public final Function2<BaseFavorite, Integer, Boolean> onLongClick;

        public static final class Companion {
        }

        public FavoriteViewHolder(EosUiListItem eosUiListItem, Function1<? super BaseFavorite, Unit> onClick, Function2<? super BaseFavorite, ? super Integer, Boolean> onLongClick) {
            super(eosUiListItem);
            this.itemView = eosUiListItem;
            // The casts narrow the wildcard parameter types to the field types; because of erasure
            // they do no runtime check.
            this.onClick = (Function1<BaseFavorite, Unit>) onClick;
            this.onLongClick = (Function2<BaseFavorite, Integer, Boolean>) onLongClick;
        }
    }
}
