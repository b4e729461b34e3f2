/*
 * Identity save step: invoke casts and null-checks its receiver, then returns the value unchanged.
 * INSTANCE is the shared instance built with arity 2.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SaveIdentity extends Lambda implements Function2 {
  public static final SaveIdentity INSTANCE = new SaveIdentity(2);
  
  public SaveIdentity(int arity) {
    super(arity);
  }
  
  @Override
  public final Object invoke(Object $this$Saver, Object value) {
    Intrinsics.checkNotNullParameter((ObjectPredicate)$this$Saver, "$this$Saver");
    return value;
  }
}
