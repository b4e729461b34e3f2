package app.core

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/**
 * Diffs backend list rows: same item by identity, same content by equality.
 */
class BackendConfigDiffCallback : DiffUtil.ItemCallback<BackendConfig>() {

    override fun areItemsTheSame(oldItem: BackendConfig, newItem: BackendConfig): Boolean = oldItem === newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: BackendConfig, newItem: BackendConfig): Boolean = oldItem == newItem
}
