/*
 * A DiffUtil callback where identified items match by identifier, section headers match by
 * headline, and contents are compared with equals.
 */
package app.core

import androidx.recyclerview.widget.DiffUtil

object FormItemDiffCallback : DiffUtil.ItemCallback<FormItem>() {
    override fun areItemsTheSame(oldItem: FormItem, newItem: FormItem): Boolean {
        // Items of different kinds never match.
        return when (oldItem) {
            is FormItem.IdentifiedItem -> newItem is FormItem.IdentifiedItem && oldItem.identifier == newItem.identifier
            is FormItem.SectionHeader -> newItem is FormItem.SectionHeader && oldItem.headline == newItem.headline
        }
    }

    override fun areContentsTheSame(oldItem: FormItem, newItem: FormItem): Boolean {
        return oldItem == newItem
    }
}
