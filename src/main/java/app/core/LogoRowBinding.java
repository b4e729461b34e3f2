/*
 * Holds the views of a logo row: a linear-layout root and a shapeable image for the logo, both set
 * once by the constructor.
 */
package app.core;

import android.widget.LinearLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class LogoRowBinding implements ButtonBinding {
    public final LinearLayout rootView;
    public final ShapeableImageView logoImage;

    public LogoRowBinding(LinearLayout rootView, ShapeableImageView logoImage) {
        this.rootView = rootView;
        this.logoImage = logoImage;
    }
}
