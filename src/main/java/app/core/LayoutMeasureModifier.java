/*
 * Measure policy that copies the incoming scope's layout direction, density and q0 value into
 * layoutOwner.g, then runs the measure block against it. While the owner's node is already
 * measuring or laying out and has a non-null c, it delegates to i_2 with h instead. Otherwise it
 * zeroes d_3 before the block, reads it back afterwards and wraps the result so placement can
 * restore that value.
 */
package app.core;

import java.util.List;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.SubcomposeMeasureScope;
import androidx.compose.ui.unit.Constraints;

public final class LayoutMeasureModifier extends androidx.compose.ui.node.e.e_2 {
    public final x15 layoutOwner;
    public final kotlin.jvm.functions.Function2<SubcomposeMeasureScope, Constraints, MeasureResult> measureBlock;

    public LayoutMeasureModifier(x15 layoutOwner, kotlin.jvm.functions.Function2<? super SubcomposeMeasureScope, ? super Constraints, ? extends MeasureResult> function2, String str) {
        super(str);
        this.layoutOwner = layoutOwner;
        this.measureBlock = (kotlin.jvm.functions.Function2<SubcomposeMeasureScope, Constraints, MeasureResult>) function2;
    }

    @Override
    public final MeasureResult a(MeasureScope layoutMeasureScope, List<? extends Measurable> list, long j) {
        // The three scope fields are set before any branch, so the fallback path sees the current
        // direction and density too.
        x15.c layoutScope = this.layoutOwner.g;
        androidx.compose.ui.unit.LayoutDirection layoutDirection = layoutMeasureScope.getLayoutDirection();
        layoutScope.a = layoutDirection;
        this.layoutOwner.g.b = layoutMeasureScope.getDensity();
        this.layoutOwner.g.c = layoutMeasureScope.q0();
        androidx.compose.ui.node.e eVar = this.layoutOwner.a;
        androidx.compose.ui.node.e.d layoutState = eVar.z.b_3;
        if ((layoutState == androidx.compose.ui.node.e.d.Measuring || layoutState == androidx.compose.ui.node.e.d.LayingOut) && eVar.c != null) {
            // Measuring again while already measuring or laying out: use the fallback block
            return this.layoutOwner.i_2.invoke(this.layoutOwner.h, new Constraints(j));
        }
        // Zeroing d_3 here makes the value read after the block reflect only this measure pass;
        // MeasureResultWrapper puts it back on the owner during placement.
        this.layoutOwner.d_3 = 0;
        MeasureResult itemPlacementInfoInvoke2 = this.measureBlock.invoke(this.layoutOwner.g, new Constraints(j));
        int i = this.layoutOwner.d_3;
        itemPlacementInfoInvoke2.b();
        itemPlacementInfoInvoke2.a();
        return new MeasureResultWrapper(itemPlacementInfoInvoke2, this.layoutOwner, i);
    }
}
