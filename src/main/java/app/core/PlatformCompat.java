/*
 * Static one-line pass-throughs to platform APIs: setting a RenderNode's translation Z and a
 * WindowInsets builder's stable insets.
 */
package app.core;

import android.graphics.Insets;
import android.graphics.RenderNode;
import android.view.WindowInsets;

public final class PlatformCompat {
    public static void setCustomZ(RenderNode node, float value) {
        node.setTranslationZ(value);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }
}
