/*
 * Holds the views of a passenger row: the root layout, the bin image, a headline and a subtitle.
 * Callers reach them as public final fields.
 */
package app.core;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class PassengerItemBinding implements ButtonBinding {
    public final ConstraintLayout root;
    public final ImageView bin;
    public final TextView headline;
    public final TextView subtitle;

    public PassengerItemBinding(ConstraintLayout root, ImageView bin, TextView headline, TextView subtitle) {
        this.root = root;
        this.bin = bin;
        this.headline = headline;
        this.subtitle = subtitle;
    }
}
