/*
 * Shared one-argument function that returns the y part of the offset ViewBindings.measureOffset
 * computes for a Placeable2, with true passed as the flag.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OffsetLambda extends Lambda implements Function1 {
    public static final OffsetLambda INSTANCE = new OffsetLambda(1);

    public OffsetLambda(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        Placeable2 placeable2 = (Placeable2) obj;
        // The argument has to be a non-null Placeable2; anything else fails the cast or the null
        // check.
        Intrinsics.checkNotNullParameter(placeable2, "it");
        return Offset.getY(ViewBindings.measureOffset(placeable2, true));
    }
}
