/*
 * Lambda for an offset: it checks that its receiver is non-null, rounds the drawer's current
 * offset through MathUtil, and packs it with y 0 into a Color3.
 */
package app.core;

import kotlin.jvm.internal.Lambda;

public final class OffsetLambda2 extends Lambda implements Func1 {

    public final DrawerStateHolder drawerState;

    public OffsetLambda2(DrawerStateHolder drawerState) {
        super(1);
        this.drawerState = drawerState;
    }

    @Override
    public final Object invoke(Object obj) {
        Checks.requireParam((DensityScope) obj, "$this$offset");
        return new Color3(OffsetPacking.pack(MathUtil.roundToInt(this.drawerState.offsetState.getOffset()), 0));
    }
}
