/*
 * Static pass-throughs to Android platform calls for accessibility, color filters, views and
 * render nodes, each forwarding its arguments unchanged. BlendModeColorFilter, RenderNode,
 * setTransitionVisibility and getRecommendedTimeoutMillis need API level 29, so callers must check
 * the SDK level first.
 */
package app.core;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.RenderNode;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

public final class PlatformViewHelper {
    /**
     * Returns the timeout that the user's accessibility settings recommend, which may be longer
     * than originalTimeout.
     */
    public static int getRecommendedTimeoutMillis(AccessibilityManager manager, int originalTimeout) {
        // content flags: icons and text
        return manager.getRecommendedTimeoutMillis(originalTimeout, 3);
    }

    public static BlendModeColorFilter createBlendModeColorFilter(int color, BlendMode mode) {
        return new BlendModeColorFilter(color, mode);
    }

    public static void setTransitionVisibility(int visibility, View view) {
        view.setTransitionVisibility(visibility);
    }

    /**
     * Declaring that the content has no overlapping parts lets alpha be applied without an
     * offscreen layer.
     */
    public static void disableOverlappingRendering(RenderNode node) {
        node.setHasOverlappingRendering(false);
    }

    public static void setPivotX(RenderNode node, float pivotX) {
        node.setPivotX(pivotX);
    }

    public static void offsetTopAndBottom(RenderNode node, int offset) {
        node.offsetTopAndBottom(offset);
    }
}
