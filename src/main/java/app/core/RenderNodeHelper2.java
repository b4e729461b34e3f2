/*
 * Wraps two RenderNode setters. One turns on a compositing layer with no paint, and the other
 * marks the node as having overlapping rendering.
 */
package app.core;

import android.graphics.RenderNode;

public final class RenderNodeHelper2 {
    public static void enableCompositingLayer(RenderNode renderNode) {
        renderNode.setUseCompositingLayer(true, null);
    }

    public static boolean enableOverlappingRendering(RenderNode renderNode) {
        return renderNode.setHasOverlappingRendering(true);
    }
}
