/*
 * Shared two-argument function that casts its arguments to an IntrinsicMeasurable and a Number,
 * then returns that measurable's intrinsicSize for the int value.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IntrinsicSizeLambda extends Lambda implements Function2 {
    public static final IntrinsicSizeLambda INSTANCE = new IntrinsicSizeLambda(2);

    public IntrinsicSizeLambda(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        IntrinsicMeasurable measurable = (IntrinsicMeasurable) obj;
        // A second argument that is not a Number fails the cast with ClassCastException.
        int value = ((Number) obj2).intValue();
        Intrinsics.checkNotNullParameter(measurable, "$this$intrinsicSize");
        return measurable.intrinsicSize(value);
    }
}
