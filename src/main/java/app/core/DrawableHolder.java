/*
 * Interface for an object that stores a Drawable and returns it on request.
 */
package app.core;

import android.graphics.drawable.Drawable;

public interface DrawableHolder {
    void setDrawable(Drawable drawable);

    Drawable getDrawable();
}
