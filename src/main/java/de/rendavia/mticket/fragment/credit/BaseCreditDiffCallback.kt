/*
 * Tells the adapter's list diffing when two credit rows are the same row and when their shown data
 * is unchanged.
 */
package de.rendavia.mticket.fragment.credit

import androidx.recyclerview.widget.DiffUtil

class BaseCreditDiffCallback : DiffUtil.ItemCallback<CreditListElement>() {
    override fun areItemsTheSame(oldItem: CreditListElement, newItem: CreditListElement): Boolean {
        // Identity, not equality: each reload builds new elements, so every row counts as
        // replaced.
        return oldItem === newItem
    }

    override fun areContentsTheSame(
        oldItem: CreditListElement,
        newItem: CreditListElement
    ): Boolean {
        return oldItem == newItem
    }
}
