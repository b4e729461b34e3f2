package app.core;

import java.util.List;

public final class LayoutMeasureModifier extends androidx.compose.ui.node.e.e_2 {
    public final x15 layoutOwner;
    public final dn3<t29, yj1, hp5> measureBlock;

    public LayoutMeasureModifier(x15 layoutOwner, dn3<? super t29, ? super yj1, ? extends hp5> function2, String str) {
        super(str);
        this.layoutOwner = layoutOwner;
        this.measureBlock = (dn3<t29, yj1, hp5>) function2;
    }

    @Override
    public final hp5 a(ip5 layoutMeasureScope, List<? extends fp5> list, long j) {
        x15.c layoutScope = this.layoutOwner.g;
        b15 layoutDirection = layoutMeasureScope.getLayoutDirection();
        layoutScope.a = layoutDirection;
        this.layoutOwner.g.b = layoutMeasureScope.getDensity();
        this.layoutOwner.g.c = layoutMeasureScope.q0();
        androidx.compose.ui.node.e eVar = this.layoutOwner.a;
        androidx.compose.ui.node.e.d layoutState = eVar.z.b_3;
        // The fallback is used only while measuring or laying out and only when eVar.c is
        // non-null.
        if ((layoutState == androidx.compose.ui.node.e.d.Measuring || layoutState == androidx.compose.ui.node.e.d.LayingOut) && eVar.c != null) {
            // Measuring again while already measuring or laying out: use the fallback block
            return this.layoutOwner.i_2.invoke(this.layoutOwner.h, new yj1(j));
        }
        // Reset to 0 before the block runs. The value it ends with is stored in the wrapper and
        // restored at placement.
        this.layoutOwner.d_3 = 0;
        hp5 itemPlacementInfoInvoke2 = this.measureBlock.invoke(this.layoutOwner.g, new yj1(j));
        int i = this.layoutOwner.d_3;
        itemPlacementInfoInvoke2.b();
        itemPlacementInfoInvoke2.a();
        return new MeasureResultWrapper(itemPlacementInfoInvoke2, this.layoutOwner, i);
    }
}
