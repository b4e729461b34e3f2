/*
 * Shows server entries as bordered rows in a RecyclerView and diffs list updates with
 * TConnectServerDiffCallback. Each row is an EosUiListItem built in code by the view holder's
 * factory, which also sets its margins and a default ticket icon. Binding then replaces that icon
 * with the server's logo or a person icon and sets the label. A tap goes from the row's click
 * listener through the holder's lambda to the callback given to the adapter.
 */
package de.rendavia.mticket.fragment.login

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import de.rendavia.mticket.internal.TickeosLibraryInternal
import de.rendavia.mticket.model.tconnect.TConnectServer

import eos.DimensionIds
import eos.DrawableIds
import eos.MsThemeResources
import eos.uptrade.ui_components.EosUiListItem

internal class TConnectServerListAdapter(private val onClick: TConnectListItemCallback) :
    ListAdapter<TConnectServer, RecyclerView.ViewHolder>(TConnectServerDiffCallback()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Every holder forwards taps to the one callback the adapter was built with.
        return TConnectServerViewHolder.from(parent) {
            onClick.onClick(it)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates this holder type.
        val item = getItem(position)
        (holder as TConnectServerViewHolder).bind(item)
    }

    private class TConnectServerViewHolder(
        private val view: EosUiListItem,
        private val onClick: (TConnectServer) -> Unit
    ) : RecyclerView.ViewHolder(view) {
        fun bind(item: TConnectServer) {
            val logoResourceIdentifier = item.logoResourceIdentifier
            val logo = TickeosLibraryInternal.getDrawableByIdentifier(
                view.context,
                logoResourceIdentifier
            )
            // If the identifier resolves to no drawable, the person icon is used. Each bind
            // overwrites the icon, so a recycled row never keeps a previous server's logo. If
            // leftIconView is null, no icon is set.
            view.leftIconView?.setIconDrawable(
                logo ?: ContextCompat.getDrawable(
                    view.context,
                    eos.DrawableIds.eos_ui_ic_person
                )
            )
            view.setHeadlineText(item.label)
            // The listener is replaced on every bind so that a recycled row reports the server it
            // now shows.
            view.setOnClickListener { onClick(item) }
        }

        companion object {
            fun from(
                parent: ViewGroup,
                onClick: (TConnectServer) -> Unit
            ): TConnectServerViewHolder {
                val view = EosUiListItem(
                    parent.context,
                    null,
                    MsThemeResources.eosUiListItemIconLabelStyle
                ).apply {
                    setHasBorder(true)
                    leftIconView?.setIconDrawableRes(DrawableIds.eos_ui_ic_ticket)
                    // Rows fill the list's width and wrap their height. MarginLayoutParams are
                    // needed for the margins set below to exist at all.
                    layoutParams = ViewGroup.MarginLayoutParams(
                        MATCH_PARENT,
                        WRAP_CONTENT
                    ).apply {
                        val horizontalMargin =
                            parent.context.resources.getDimension(DimensionIds.eos_ms_eos_default_list_item_margin_horizontal)
                                .toInt()
                        // The same horizontal margin is set on both sides, and vertical space only
                        // below each row. toInt truncates the dimensions to whole pixels.
                        setMargins(
                            horizontalMargin,
                            0,
                            horizontalMargin,
                            parent.context.resources.getDimension(DimensionIds.eos_ms_eos_default_list_item_margin_vertical)
                                .toInt()
                        )
                    }
                }
                return TConnectServerViewHolder(view, onClick)
            }
        }
    }
}
