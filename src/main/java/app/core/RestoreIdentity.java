/*
 * Identity restore step: invoke rejects a null argument and returns the argument unchanged.
 * INSTANCE is the shared instance built with arity 1.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RestoreIdentity extends Lambda<Object> implements Function1<Object, Object> {
  public static final RestoreIdentity INSTANCE = new RestoreIdentity(1);
  
  public RestoreIdentity(int arity) {
    super(arity);
  }
  
  @Override
  public final Object invoke(Object it) {
    Intrinsics.checkNotNullParameter(it, "it");
    return it;
  }
}
