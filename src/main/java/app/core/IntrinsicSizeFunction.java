/*
 * Stateless two-argument function, shared through INSTANCE, that takes an IntrinsicMeasureScope
 * and a number and returns that scope's measureIntrinsic for the number.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IntrinsicSizeFunction extends Lambda implements Function2 {
    public static final IntrinsicSizeFunction INSTANCE = new IntrinsicSizeFunction(2);

    public IntrinsicSizeFunction(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object intrinsicMeasureScope, Object num) {
        IntrinsicMeasureScope intrinsicSize = (IntrinsicMeasureScope) intrinsicMeasureScope;
        // Any Number is accepted; intValue truncates, so 12.9 becomes 12.
        int i = ((Number) num).intValue();
        Intrinsics.checkNotNullParameter(intrinsicSize, "$this$intrinsicSize");
        return intrinsicSize.measureIntrinsic(i);
    }
}
