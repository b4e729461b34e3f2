/*
 * Calls block with the holder's binding adapter position, and skips it when that position is
 * NO_POSITION.
 */
package app.core

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.ViewHolder.withBindingAdapterPosition(block: (Int) -> Unit) {
    val position = bindingAdapterPosition
    if (position != RecyclerView.NO_POSITION) {
        block(position)
    }
}
