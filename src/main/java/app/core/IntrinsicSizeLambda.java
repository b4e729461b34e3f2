/*
 * Shared two-argument function that takes an IntrinsicMeasureScope and an integer constraint and
 * returns the scope's measureIntrinsic result for that constraint.
 */
package app.core;

import androidx.compose.ui.layout.IntrinsicMeasureScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IntrinsicSizeLambda extends Lambda implements Function2 {
    public static final IntrinsicSizeLambda INSTANCE = new IntrinsicSizeLambda(2);

    public IntrinsicSizeLambda(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object receiver, Object size) {
        IntrinsicMeasureScope $this$intrinsicSize = (IntrinsicMeasureScope) receiver;
        // The size argument arrives boxed as a Number and is unboxed to int before measuring.
        int constraint = ((Number) size).intValue();
        Intrinsics.checkNotNullParameter($this$intrinsicSize, "$this$intrinsicSize");
        return $this$intrinsicSize.measureIntrinsic(constraint);
    }
}
