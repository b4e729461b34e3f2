/*
 * Two-argument function that unboxes the int from its second argument and returns the receiver
 * scope's maxIntrinsicHeight for it. INSTANCE is the shared copy, built with arity 2.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IntrinsicSizeLambda3 extends Lambda implements Function2 {
    public static final IntrinsicSizeLambda3 INSTANCE = new IntrinsicSizeLambda3(2);

    public IntrinsicSizeLambda3(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        IntrinsicMeasureScope intrinsicMeasureScope = (IntrinsicMeasureScope) obj;
        int i = ((Number) obj2).intValue();
        Intrinsics.checkNotNullParameter(intrinsicMeasureScope, "$this$intrinsicSize");
        return intrinsicMeasureScope.maxIntrinsicHeight(i);
    }
}
