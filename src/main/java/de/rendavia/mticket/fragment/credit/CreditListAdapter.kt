/*
 * Shows each credit as a bordered list item with a ticket icon, a headline, a label and a
 * subtitle, and forwards taps to the callback given to the adapter. The adapter has a single view
 * type, so every holder comes from the factory in the holder's companion object. Binding decides
 * both the subtitle and whether the row is clickable. Only credits with a product identifier get a
 * click listener. If the product is missing or absent from the category tree, a hint replaces the
 * description.
 */
package de.rendavia.mticket.fragment.credit

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import eos.R
import eos.uptrade.ui_components.EosUiListItem

class CreditListAdapter(private val onClick: CreditListItemCallback) :
    ListAdapter<CreditListElement, RecyclerView.ViewHolder>(BaseCreditDiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as CreditListItemViewHolder).bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The bound method reference turns the callback object into the plain function type the
        // holder stores.
        return CreditListItemViewHolder.from(parent, onClick::onClick)
    }

    private class CreditListItemViewHolder(
        private val view: EosUiListItem,
        private val onClick: (CreditListElement) -> Unit
    ) : RecyclerView.ViewHolder(view) {

        fun bind(item: CreditListElement) {
            view.setHeadlineText(item.creditInfo.name)
            view.setLabel(item.creditInfo.creditText)
            // Starts from the credit's own description and is overwritten only by the hint branch
            // below.
            var description: CharSequence = item.creditInfo.description

            if (item.creditInfo.productIdentifier != null) {
                // Credits whose product cannot be bought here show a hint instead of the description
                if (item.baseProduct == null || !item.existsInCategoryTree) {
                    description = if (item.baseProduct != null && item.baseProduct.isPurchasableViaTimetable) {
                        view.context.getText(R.string.eos_ms_tickeos_credit_notpurchasable_timetable_hint)
                    } else {
                        view.context.getText(R.string.eos_ms_tickeos_credit_notpurchasable_hint)
                    }
                }

                // Such rows stay clickable even when they show a hint.
                view.setOnClickListener { onClick(item) }
            } else {
                // Holders are reused, so a listener left over from an earlier bound credit is
                // cleared here.
                view.setOnClickListener(null)
            }

            view.setSubtitleText(description)
        }

        companion object {
            fun from(
                parent: ViewGroup,
                onClick: (CreditListElement) -> Unit
            ): CreditListItemViewHolder {
                // Built in code with the icon-label style attribute rather than inflated from a
                // layout.
                val eosUiListItem = EosUiListItem(
                    parent.context, null,
                    R.attr.eosUiListItemIconLabelStyle
                )
                eosUiListItem.setHasBorder(true)

                eosUiListItem.getLeftIconView()?.setIconDrawableRes(R.drawable.eos_ui_ic_ticket)

                val params: ViewGroup.MarginLayoutParams =
                    ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                val marginHorizontal =
                    parent.context.resources.getDimension(R.dimen.eos_ms_eos_default_list_item_margin_horizontal)
                        .toInt()
                // The top margin is zero, so the gap between stacked rows comes only from each
                // row's bottom margin.
                params.setMargins(
                    marginHorizontal,
                    0,
                    marginHorizontal,
                    parent.context.resources.getDimension(R.dimen.eos_ms_eos_default_list_item_margin_vertical)
                        .toInt()
                )
                eosUiListItem.layoutParams = params

                return CreditListItemViewHolder(eosUiListItem, onClick)
            }
        }
    }
}
