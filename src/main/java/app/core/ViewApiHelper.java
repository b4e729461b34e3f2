/*
 * Static helpers that each forward one setter call: rotation and scale on a RenderNode, and system
 * window insets on a WindowInsets.Builder.
 */
package app.core;

import android.graphics.Insets;
import android.graphics.RenderNode;
import android.view.WindowInsets;

public final class ViewApiHelper {
    public static void setRotationX(RenderNode resource, float rotationX) {
        resource.setRotationX(rotationX);
    }

    public static void setScaleY(RenderNode instance, float scaleY) {
        instance.setScaleY(scaleY);
    }

    public static void setSystemWindowInsets(WindowInsets.Builder receiver, Insets instance) {
        receiver.setSystemWindowInsets(instance);
    }
}
