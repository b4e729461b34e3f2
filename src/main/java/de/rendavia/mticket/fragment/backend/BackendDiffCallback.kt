/*
 * Tells the list adapter how to match backends across submitted lists: items match only when they
 * are the same instance, and contents match by equals.
 */
package de.rendavia.mticket.fragment.backend

import android.annotation.SuppressLint

import androidx.recyclerview.widget.DiffUtil

import de.rendavia.mticket.backend.structure.Backend

class BackendDiffCallback : DiffUtil.ItemCallback<Backend>() {

    /**
     * Identity, not equality: an equal but newly created Backend counts as a different item, so
     * DiffUtil removes and reinserts its row instead of rebinding it.
     */
    override fun areItemsTheSame(oldItem: Backend, newItem: Backend): Boolean = oldItem === newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Backend, newItem: Backend): Boolean = oldItem == newItem

}
