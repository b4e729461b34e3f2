/*
 * RecyclerView holder that keeps only the item view passed in; VIEW_TYPE is the constant 0.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ContactViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public ContactViewHolder(View itemView) {
        super(itemView);
    }

}
