package app.core;

import java.util.function.ToDoubleFunction;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ToDoubleAdapter implements ToDoubleFunction {
    public final Function1 function;

    public ToDoubleAdapter(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final double applyAsDouble(Object obj) {
        KDTree.Companion companion = KDTree.Companion;
        Function1 function1 = this.function;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        return ((Number) function1.invoke(obj)).doubleValue();
    }
}
