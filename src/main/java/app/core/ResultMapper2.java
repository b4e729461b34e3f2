/*
 * Singleton Function1 of one argument. It checks that its ViewBindings argument is non-null,
 * passes it with true to cs.Q and returns ag6.d applied to that result.
 */
package app.core;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ResultMapper2 extends Lambda
    implements Function1 {
  public static final ResultMapper2 instance = new ResultMapper2(1);

  @Override
  public final Object invoke(Object viewBindings) {
    ViewBindings it = (ViewBindings) viewBindings;
    Intrinsics.checkNotNullParameter(it, "it");
    return ag6.d(cs.Q(it, true));
  }

  public ResultMapper2(int arity) {
    super(arity);
  }
}
