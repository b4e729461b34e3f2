/*
 * Static helper that sets the vertical pivot of a RenderNode.
 */
package app.core;

import android.graphics.RenderNode;

public final class RenderNodeUtils {
    public static void setPivotY(RenderNode node, float value) {
        node.setPivotY(value);
    }
}
