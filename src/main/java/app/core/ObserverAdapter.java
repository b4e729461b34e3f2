/*
 * Adapts a non-null Kotlin Function1 to ValueCallback3, forwarding each accepted value and
 * exposing the function as its delegate.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class ObserverAdapter implements ValueCallback3, FunctionAdapter {
    public final Function1 function;

    public ObserverAdapter(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void accept(Object value) {
        this.function.invoke(value);
    }

    @Override
    public final boolean equals(Object other) {
        // The other object must be both a ValueCallback3 and a FunctionAdapter whose delegate
        // equals this function; anything else compares false. hashCode comes from the same
        // function, so equal adapters hash alike.
        if ((other instanceof ValueCallback3) && (other instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(this.function, ((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
