package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverChain extends Lambda implements Function1
{
  public final Function1<Object, rba> first;
  public final Function1<Object, rba> second;

  public ObserverChain(Function1<Object, rba> first, Function1<Object, rba> second)
  {
    super(1);
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object L(Object state)
  {
    Intrinsics.checkNotNullParameter(state, "state");

    // The order is fixed: first, then second. An exception from first skips second.
    first.L(state);
    second.L(state);
    return rba.a;
  }
}
