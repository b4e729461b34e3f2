/*
 * Shows favorites in a RecyclerView, with BaseFavoriteDiffCallback working out row changes between
 * submitted lists. Each row is an EosUiListItem built in code with the icon-label style. On bind
 * it shows the favorite's name and summary and forwards clicks and long clicks, along with the
 * item and its position, to the callbacks passed to the adapter.
 */
package de.rendavia.mticket.buyticket.favorite

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import de.rendavia.mticket.model.SummaryResult
import de.rendavia.mticket.model.product.BaseFavorite
import eos.DrawableIds
import eos.MsThemeResources
import eos.uptrade.ui_components.EosUiListItem

/**
 * @param onClick Called when this ViewHolder is clicked.
 * @param onLongClick Called when this ViewHolder is long clicked. Return with `true` if the callback consumed the long click, `false` otherwise.
 */
class FavoriteListAdapter(
    private val onClick: FavoriteListItemCallback,
    private val onLongClick: (BaseFavorite, Int) -> Boolean,
) : ListAdapter<BaseFavorite, RecyclerView.ViewHolder>(BaseFavoriteDiffCallback()) {

    /**
     * The cast holds because onCreateViewHolder creates no other holder type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FavoriteListItemViewHolder).bind(getItem(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // onClick::onClick turns the FavoriteListItemCallback interface into the plain function
        // type the holder expects.
        return FavoriteListItemViewHolder.from(parent, onClick::onClick, onLongClick)

    }

    private class FavoriteListItemViewHolder(
        private val view: EosUiListItem,
        private val onClick: (BaseFavorite) -> Unit,
        private val onLongClick: (BaseFavorite, Int) -> Boolean,
    ) : RecyclerView.ViewHolder(view) {

        /**
         * Listeners are set again on every bind, so a recycled view reports the item it shows now;
         * index is the adapter position at bind time.
         */
        fun bind(item: BaseFavorite, index: Int) {
            view.apply {
                headlineText = item.favoriteName
                // When fromBaseFavorite gives null, the subtitle is set to null.
                subtitleText = SummaryResult.fromBaseFavorite(item)?.summaryString
                leftIconView?.iconDrawable = ContextCompat.getDrawable(context, DrawableIds.eos_ui_ic_ticket)
                setOnClickListener { onClick(item) }
                // The Boolean returned by onLongClick tells Android whether the long press was
                // consumed.
                setOnLongClickListener { onLongClick(item, index) }
            }
        }

        companion object {
            fun from(
                parent: ViewGroup,
                onClick: (BaseFavorite) -> Unit,
                onLongClick: (BaseFavorite, Int) -> Boolean,
            ) = FavoriteListItemViewHolder(
                view = EosUiListItem(
                    parent.context,
                    null,
                    MsThemeResources.eosUiListItemIconLabelStyle,
                ).apply {
                    id
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    )
                    // Replaces the params set just above, so the row keeps margin-capable params
                    // with full parent width and wrap-content height.
                    layoutParams = ViewGroup.MarginLayoutParams(
                        ViewGroup.MarginLayoutParams.MATCH_PARENT,
                        ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                    )
                },
                onClick = onClick,
                onLongClick = onLongClick,
            )
        }
    }
}
