/*
 * Shared two-argument function that takes an IntrinsicMeasureScope and an integer size and returns
 * the scope's intrinsicHeight for that size.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IntrinsicSizeMeasure extends Lambda implements Function2 {
  public static final IntrinsicSizeMeasure INSTANCE = new IntrinsicSizeMeasure(2);

  @Override
  public final Object invoke(Object p1, Object p2) {
    IntrinsicMeasureScope scope = (IntrinsicMeasureScope) p1;
    // The size arrives boxed as any Number and is narrowed with intValue.
    int size = ((Number) p2).intValue();
    Intrinsics.checkNotNullParameter(scope, "$this$intrinsicSize");
    return scope.intrinsicHeight(size);
  }

  public IntrinsicSizeMeasure(int arity) {
    super(arity);
  }
}
