/*
 * Adapts a Kotlin Function1 to ValueCallback by forwarding each accepted value to it.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverAdapter implements ValueCallback, FunctionHolder {
    public final Function1 function;

    public ObserverAdapter(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final Function1 getFunction() {
        return this.function;
    }

    @Override
    public final void accept(Object t) {
        this.function.invoke(t);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality follows the wrapped function. Any object that is both a ValueCallback and a
        // FunctionHolder over an equal function compares equal, and equal adapters share a hash
        // code.
        return (obj instanceof ValueCallback) && (obj instanceof FunctionHolder) && Intrinsics.areEqual(this.function, ((FunctionHolder) obj).getFunction());
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
