/*
 * Declares three load callbacks with empty default bodies, so implementors override only the ones
 * they need.
 */
package app.core;

import android.graphics.drawable.Drawable;

public interface DrawableListener {
    default void onLoadCleared(Drawable placeholder) {
    }

    default void onLoadFailed(Drawable errorDrawable) {
    }

    default void onLoadStarted(Drawable placeholder) {
    }
}
