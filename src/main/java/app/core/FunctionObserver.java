/*
 * Adapts a Function1 to ValueCallback3, and accept forwards each value unchanged to the wrapped
 * function. Equality and hash come from that function, so two adapters around equal functions
 * compare equal. getFunctionDelegate exposes the function for that comparison.
 */
package app.core;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class FunctionObserver implements ValueCallback3, FunctionAdapter {

  public final Function1 function;

  public FunctionObserver(Function1 function) {
    this.function = function;
  }

  @Override
  public final Function<?> getFunctionDelegate() {
    return this.function;
  }

  @Override
  public final void accept(Object value) {
    function.invoke(value);
  }

  @Override
  public final boolean equals(Object other) {
    // Equality holds for any ValueCallback3 that is also a FunctionAdapter wrapping an equal
    // function.
    return other instanceof ValueCallback3 && other instanceof FunctionAdapter
            ? Intrinsics.areEqual(this.function, ((FunctionAdapter)other).getFunctionDelegate()) : false;
  }

  @Override
  public final int hashCode() {
    return this.function.hashCode();
  }
}
