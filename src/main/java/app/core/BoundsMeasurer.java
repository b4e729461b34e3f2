/*
 * Abstract strategy that compares two Bounds and yields a float score and their intersection Rect.
 */
package app.core;

import android.graphics.Rect;

public abstract class BoundsMeasurer {
    public abstract float score(Bounds bounds, Bounds bounds2);

    public abstract Rect intersectionRect(Bounds bounds, Bounds bounds2);
}
