/*
 * An EdgeEffect that records the display density when it is constructed. It resets its
 * pullDistance field to zero on every pull, release and absorb before passing the event on to the
 * platform implementation, which still renders the effect.
 */
package app.core;

import android.content.Context;
import android.widget.EdgeEffect;
import kotlin.jvm.internal.Intrinsics;

public final class OverscrollEdgeEffect extends EdgeEffect {
    public final float density;
    public float pullDistance;

    @Override
    public final void onAbsorb(int i) {
        this.pullDistance = 0.0f;
        super.onAbsorb(i);
    }

    @Override
    public final void onPull(float deltaDistance, float displacement) {
        this.pullDistance = 0.0f;
        super.onPull(deltaDistance, displacement);
    }

    @Override
    public final void onRelease() {
        this.pullDistance = 0.0f;
        super.onRelease();
    }

    @Override
    public final void onPull(float f) {
        this.pullDistance = 0.0f;
        super.onPull(f);
    }

    public OverscrollEdgeEffect(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        // density is the display's pixels-per-dp scale. It is read once here, so a later density
        // change is not picked up.
        this.density = context.getResources().getDisplayMetrics().density * 1;
    }
}
