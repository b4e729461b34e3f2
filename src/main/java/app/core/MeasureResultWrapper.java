/*
 * MeasureResult that forwards size and alignment queries to the wrapped result; around placement
 * it sets owner.d_3 to the value captured at measure time, runs the wrapped placement, then passes
 * the resulting d_3 to owner.a.
 */
package app.core;

import java.util.Map;
import androidx.compose.ui.layout.MeasureResult;

public final class MeasureResultWrapper implements MeasureResult {
    public final MeasureResult placement;
    public final x15 owner;
    public final int placementIndex;

    public MeasureResultWrapper(MeasureResult itemPlacementInfo, x15 layoutOwner, int i) {
        this.placement = itemPlacementInfo;
        this.owner = layoutOwner;
        this.placementIndex = i;
    }

    @Override
    public final int a() {
        return this.placement.a();
    }

    @Override
    public final int b() {
        return this.placement.b();
    }

    @Override
    public final Map<zc, Integer> c() {
        return this.placement.c();
    }

    @Override
    public final void d() {
        this.owner.d_3 = this.placementIndex;
        this.placement.d();
        this.owner.a(this.owner.d_3);
    }
}
