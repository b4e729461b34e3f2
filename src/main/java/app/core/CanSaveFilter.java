/*
 * A one-argument predicate for values being saved. With no parent store, it accepts any non-null
 * value; otherwise it asks the parent's contains.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CanSaveFilter extends Lambda implements Function1
{
  public final ValueStore parent;

  public CanSaveFilter(ValueStore parent)
  {
    super(1);
    this.parent = parent;
  }

  @Override
  public final Object invoke(Object obj)
  {
    Intrinsics.checkNotNullParameter(obj, "it");
    ValueStore parent = this.parent;
    // A null parent means no restriction, so every value passes.
    return parent != null ? parent.contains(obj) : true;
  }
}
