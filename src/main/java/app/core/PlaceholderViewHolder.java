/*
 * Wraps a given item view, with no binding or data of its own.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {

    public PlaceholderViewHolder(View itemView) {
        super(itemView);
    }
}
