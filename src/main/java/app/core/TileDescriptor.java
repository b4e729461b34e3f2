/*
 * Abstract pair of getters for a Drawable and an ImageRequest.
 */
package app.core;

import android.graphics.drawable.Drawable;

public abstract class TileDescriptor {
    public abstract Drawable getDrawable();

    public abstract ImageRequest getRenderer();
}
