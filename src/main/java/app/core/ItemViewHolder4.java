/*
 * A RecyclerView view holder that only wraps the given item view.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder4 extends RecyclerView.ViewHolder {
	public ItemViewHolder4(View itemView) {
		super(itemView);
	}
}
