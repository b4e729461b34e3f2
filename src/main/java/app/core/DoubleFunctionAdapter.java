/*
 * Lets a Kotlin one-argument function serve as a Java DoubleUnaryOperator by boxing the input and
 * unboxing the result.
 */
package app.core;

import java.util.function.DoubleUnaryOperator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DoubleFunctionAdapter implements DoubleUnaryOperator {
    public final Function1 function;

    public DoubleFunctionAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final double applyAsDouble(double d) {
        Function1 function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        // The result must be a Number or the cast throws ClassCastException; e.g. a function
        // returning the Int 3 yields 3.0.
        return ((Number) function.invoke(Double.valueOf(d))).doubleValue();
    }
}
