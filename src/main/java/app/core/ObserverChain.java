/*
 * Joins two observers so that one call reaches both. It rejects a null argument, invokes first and
 * then second with the same value, and returns Unit.
 */
package app.core;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverChain extends Lambda implements Function1
{
  public final Function1<Object, Unit> first;
  public final Function1<Object, Unit> second;

  public ObserverChain(Function1<Object, Unit> first, Function1<Object, Unit> second)
  {
    super(1);
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object invoke(Object state)
  {
    Intrinsics.checkNotNullParameter(state, "state");

    // The order matters: first runs before second, and an exception thrown by first stops second
    // from running.
    first.invoke(state);
    second.invoke(state);
    return Unit.INSTANCE;
  }
}
