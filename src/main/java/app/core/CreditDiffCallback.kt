/*
 * Compares credit list elements for a list adapter's diff: items match only by identity, contents
 * by equals.
 */
package app.core

import androidx.recyclerview.widget.DiffUtil

class CreditDiffCallback : DiffUtil.ItemCallback<CreditListElement>() {
    override fun areItemsTheSame(oldItem: CreditListElement, newItem: CreditListElement): Boolean {
        // An equal element built anew counts as a different item, so the list treats it as removed
        // and inserted.
        return oldItem === newItem
    }

    override fun areContentsTheSame(oldItem: CreditListElement, newItem: CreditListElement): Boolean {
        return oldItem == newItem
    }
}
