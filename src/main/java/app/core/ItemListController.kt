/*
 * ListAdapter for the profile list. Each ProfileListItem becomes an EosUiListItem row showing its
 * headline resource and a right chevron, and a tap passes the item to onItemClick. The holder is
 * an anonymous ViewHolder because the row view itself carries all state.
 */
package app.core

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.core.ProfileViewModel.ProfileListItem
import eos.uptrade.ui_components.EosUiListItem
import eos.uptrade.ui_components.R

class ItemListController(
    private val onItemClick: (ProfileListItem) -> Unit
) : androidx.recyclerview.widget.ListAdapter<ProfileListItem, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<ProfileListItem>() {
        /**
         * Items are matched by type alone, so two items of one type in a list are treated as the
         * same item by the diff.
         */
        override fun areItemsTheSame(oldItem: ProfileListItem, newItem: ProfileListItem) = oldItem.type == newItem.type

        override fun areContentsTheSame(oldItem: ProfileListItem, newItem: ProfileListItem) = oldItem == newItem
    }
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(de.allavan.uptrade.android.fahrinfo.stuttgart.R.layout.eos_mob_customer__list_item_account, parent, false)
        // The cast throws ClassCastException if the account layout's root is not an EosUiListItem.
        return object : RecyclerView.ViewHolder(view as EosUiListItem) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        val listItem = holder.itemView as EosUiListItem
        // headline is a string resource id, resolved with getText so any styling in the resource
        // is kept.
        listItem.headlineText = listItem.context.getText(item.headline)
        // When rightIconView is null, no chevron is set.
        listItem.rightIconView?.setImageResource(R.drawable.eos_ui_ic_chevron_right)
        listItem.setOnClickListener { onItemClick(item) }
    }
}
