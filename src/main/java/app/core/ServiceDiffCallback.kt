/*
 * DiffUtil callback for the service list. Services match by serviceIdentifier, any two error items
 * match each other, and content equality uses the items' equals.
 */
package app.core

import androidx.recyclerview.widget.DiffUtil

class ServiceDiffCallback : DiffUtil.ItemCallback<ServiceListItem>() {
    override fun areItemsTheSame(oldItem: ServiceListItem, newItem: ServiceListItem): Boolean {
        return when (oldItem) {
            is ServiceListItem.Service -> newItem is ServiceListItem.Service && oldItem.serviceIdentifier == newItem.serviceIdentifier
            is ServiceListItem.ErrorItem -> newItem is ServiceListItem.ErrorItem
        }
    }

    override fun areContentsTheSame(oldItem: ServiceListItem, newItem: ServiceListItem): Boolean {
        return oldItem == newItem
    }
}
