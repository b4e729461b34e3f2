/*
 * A plain RecyclerView view holder that only wraps its item view.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder3 extends RecyclerView.ViewHolder {
    public ItemViewHolder3(View view) {
        super(view);
    }
}
