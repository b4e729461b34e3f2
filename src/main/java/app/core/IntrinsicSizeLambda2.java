/*
 * Shared two-argument function that unboxes the size to an int and returns getIntrinsicSize for it
 * on the receiver IntrinsicMeasureScope; a null receiver fails the not-null check.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IntrinsicSizeLambda2 extends Lambda implements Function2 {

  public static final IntrinsicSizeLambda2 INSTANCE = new IntrinsicSizeLambda2(2);

  public IntrinsicSizeLambda2(int arity) {
    super(arity);
  }

  @Override
  public final Object invoke(Object receiver, Object size) {
    IntrinsicMeasureScope scope = (IntrinsicMeasureScope) receiver;
    int intValue = ((Number) size).intValue();
    Intrinsics.checkNotNullParameter(scope, "$this$intrinsicSize");
    return scope.getIntrinsicSize(intValue);
  }
}
