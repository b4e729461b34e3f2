/*
 * Load target base with no-op start and failure hooks for subclasses to override.
 */
package app.core;

import android.graphics.drawable.Drawable;

public abstract class DrawableTarget {
    public AnimationCallbackAdapter request;

    public void onLoadFailed(Drawable drawable) {
    }

    public void onLoadStarted(Drawable drawable) {
    }
}
