/*
 * Tells a ListAdapter how to diff server entries: reference identity decides whether two entries
 * are the same item, and equals decides whether its content changed.
 */
package de.rendavia.mticket.fragment.login

import android.annotation.SuppressLint

import androidx.recyclerview.widget.DiffUtil

import de.rendavia.mticket.model.tconnect.TConnectServer

internal class TConnectServerDiffCallback : DiffUtil.ItemCallback<TConnectServer>() {
    override fun areItemsTheSame(oldItem: TConnectServer, newItem: TConnectServer): Boolean {
        // Identity, not equality: an equal but newly loaded object counts as a different item.
        return oldItem === newItem
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: TConnectServer, newItem: TConnectServer): Boolean {
        return oldItem == newItem
    }
}
