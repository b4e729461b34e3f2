/*
 * Static pass-throughs to RenderNode and View methods that exist from Android 10 (API 29), which
 * keeps those calls inside one class.
 */
package app.core;

import android.graphics.RenderNode;
import android.view.View;

public final class RenderNodeCompat {
    public static void setCameraDistance(RenderNode renderNode, float f) {
        renderNode.setCameraDistance(f);
    }

    public static void setClipToOutline(RenderNode renderNode, boolean z) {
        renderNode.setClipToOutline(z);
    }

    public static void disallowForceDark(View view) {
        view.setForceDarkAllowed(false);
    }

    public static void setRotationY(RenderNode renderNode, float f) {
        renderNode.setRotationY(f);
    }
}
