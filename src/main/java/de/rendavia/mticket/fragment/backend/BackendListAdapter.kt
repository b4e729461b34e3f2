/*
 * Shows each backend as a vertical row built in code, with a headline text above a bordered,
 * checkable list item. The adapter creates rows through BackendViewHolder.from and binds them from
 * the current list. Clicks go to the BackendListItemCallback given at construction, and list
 * changes are diffed by BackendDiffCallback.
 */
package de.rendavia.mticket.fragment.backend

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import de.rendavia.mticket.backend.BackendManager
import de.rendavia.mticket.backend.structure.Backend
import de.rendavia.mticket.helper.Helper

import eos.DimenIds
import eos.DrawableIds
import eos.MsThemeResources
import eos.StyleIds
import eos.uptrade.ui_components.EosUiListItem

class BackendListAdapter(
    private val onClick: BackendListItemCallback
) : ListAdapter<Backend, RecyclerView.ViewHolder>(BackendDiffCallback()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = BackendViewHolder.from(parent, onClick::onClick)

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) { (holder as BackendViewHolder).bind(getItem(position)) }

    private class BackendViewHolder(
        private val view: LinearLayout,
        private val onClick: (Backend) -> Unit,
    ) : RecyclerView.ViewHolder(view) {

        companion object {
            fun from(
                parent: ViewGroup,
                onClick: (Backend) -> Unit
            ) = BackendViewHolder(LinearLayout(parent.context).apply {
                // Child order matters: bind reads child 0 as the headline TextView and child 1 as
                // the EosUiListItem, so adding or reordering views here breaks bind.
                addView(
                    TextView(parent.context, null, MsThemeResources.eosUiTextHeadlineStyle).apply {
                        TextViewCompat.setTextAppearance(
                            this,
                            StyleIds.EosUiTextAppearance_Title3
                        )
                        // These padding values are raw pixels and are not converted from dp.
                        setPadding(0, 32, 0, 32)
                    }
                )
                addView(
                    EosUiListItem(parent.context, null, MsThemeResources.eosUiListItemIconSelectionStyle).apply {
                        setHasBorder(true)
                        leftIconView?.setIconDrawableRes(DrawableIds.eos_ui_ic_cart)
                    }
                )
                layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .apply {
                        val marginHorizontalPx =
                            parent.context.resources
                                .getDimension(DimenIds.eos_ms_eos_default_list_item_margin_horizontal)
                                .toInt()
                        val marginVerticalPx =
                            parent.context.resources
                                .getDimension(DimenIds.eos_ms_eos_default_list_item_margin_vertical)
                                .toInt()
                        // Horizontal margin goes on both sides and vertical margin only below, so
                        // rows are spaced by the bottom margin alone.
                        setMargins(marginHorizontalPx, 0, marginHorizontalPx, marginVerticalPx)
                    }
                orientation = LinearLayout.VERTICAL
            }, onClick=onClick)
        }

        fun bind(item: Backend) {
            val headlineView: TextView = view.getChildAt(0) as TextView
            headlineView.text = item.displayName
            // The headline only shows for live-environment backends when the app is multibackend;
            // otherwise GONE removes it from the layout entirely.
            if (item.isLiveEnvironment && Helper.isMultibackend()) {
                headlineView.visibility = View.VISIBLE
            } else {
                headlineView.visibility = View.GONE
            }
            (view.getChildAt(1) as EosUiListItem).apply {
                setHeadlineText(item.displayName)
                // Matching is by display name, so two backends sharing a display name would both
                // appear checked.
                isChecked = BackendManager.getActiveBackend().displayName == item.displayName
                // The listener is set again on every bind so a recycled row reports the item it
                // currently shows.
                setOnClickListener { onClick(item) }
            }
        }
    }
}
