package app.core;

import android.graphics.RenderNode;

public final class RenderNodeUpdater {
    /**
     * The class has no fields, so one shared instance serves every caller.
     */
    public static final RenderNodeUpdater INSTANCE = new RenderNodeUpdater();

    public final void apply(RenderNode renderNode, ht7 options) {
        vi4.f(renderNode, "renderNode");
        kt7.a(renderNode);
    }
}
