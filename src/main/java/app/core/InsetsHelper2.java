/*
 * Static wrappers that build a WindowInsets.Builder seeded from existing insets and set a
 * RenderNode's horizontal scale.
 */
package app.core;

import android.graphics.RenderNode;
import android.view.WindowInsets;

public final class InsetsHelper2 {

    public static WindowInsets.Builder createInsetsBuilder(WindowInsets insets) {
        return new WindowInsets.Builder(insets);
    }

    public static void applyScaleX(RenderNode node, float s) {
        node.setScaleX(s);
    }
}
