/*
 * Static wrappers over android.graphics.RenderNode: creating one named "Compose", setting its
 * elevation and shifting its left and right bounds by a pixel offset.
 */
package app.core;

import android.graphics.RenderNode;

public final class RenderNodeHelper {
    public static RenderNode createRenderNode() {
        return new RenderNode("Compose");
    }

    public static void setElevation(RenderNode renderNode, float f) {
        renderNode.setElevation(f);
    }

    public static void offsetLeftAndRight(RenderNode renderNode, int i) {
        renderNode.offsetLeftAndRight(i);
    }
}
