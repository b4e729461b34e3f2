/*
 * Shows AccountListItem rows in a RecyclerView through ListAdapter, which uses ItemDiffCallback to
 * work out list changes. onCreateViewHolder inflates one row layout whose root must be an
 * EosUiListItem. onBindViewHolder copies the item's enabled state, icon, headline, optional
 * subtitle and right icon into that view, and sends clicks to the onItemClick callback given at
 * construction.
 */
package app.core

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.core.AccountViewModel2.AccountListItem
import eos.uptrade.ui_components.EosUiListItem
import eos.uptrade.ui_components.R

/**
 * The unchecked cast relies on ItemDiffCallback.INSTANCE being able to compare AccountListItem
 * values.
 */
class AccountListAdapter(
    private val onItemClick: (AccountListItem) -> Unit
): androidx.recyclerview.widget.ListAdapter<AccountListItem, RecyclerView.ViewHolder>(
    @Suppress("UNCHECKED_CAST")
    (ItemDiffCallback.INSTANCE as DiffUtil.ItemCallback<AccountListItem>)
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        with(
            inflater.inflate(de.allavan.uptrade.android.fahrinfo.stuttgart.R.layout.eos_mob_customer__list_item_account, parent, false)
                ?: throw NullPointerException("rootView")
        ) {
            // A layout root that is not an EosUiListItem throws ClassCastException here; the same
            // view fills both binding arguments.
            val eosUiListItem = this as EosUiListItem
            val binding = ListItemBinding(eosUiListItem, eosUiListItem)
            return AccountViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as AccountViewHolder
        val item = getItem(position)

        val listItem = itemHolder.accountItem
        listItem.isEnabled = item.isEnabled
        listItem.leftIconView?.setIconDrawableRes(item.iconRes)
        listItem.headlineText = itemHolder.itemView.context.getText(item.headline)
        listItem.subtitleText = item.subtitle?.let {
            it.getDisplayText(itemHolder.itemView.context)
        }

        listItem.rightIconView?.setImageResource(
            when {
                // Rows with a url get the external-link icon, and all other rows get the chevron.
                item.url != null -> R.drawable.eos_ui_ic_external_link
                else -> R.drawable.eos_ui_ic_chevron_right
            }
        )
        listItem.setOnClickListener { onItemClick(item) }
    }

    inner class AccountViewHolder(binding: ListItemBinding): RecyclerView.ViewHolder(binding.primaryItem) {
        val accountItem = binding.secondaryItem
    }
}
