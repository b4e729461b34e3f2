/*
 * Singleton whose apply rejects a null renderNode and then passes it to kt7.a.
 */
package app.core;

import android.graphics.RenderNode;
import kotlin.jvm.internal.Intrinsics;

public final class RenderNodeUpdater {
    public static final RenderNodeUpdater INSTANCE = new RenderNodeUpdater();

    public final void apply(RenderNode renderNode, ht7 options) {
        Intrinsics.checkNotNullParameter(renderNode, "renderNode");
        kt7.a(renderNode);
    }
}
