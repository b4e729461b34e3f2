/*
 * A one-argument function that subtracts each number it receives from target.value in place and
 * reports the result to callback.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FloatSubtractor extends Lambda implements Function1 {
    public final FloatHolder target;
    public final Function1<Float, Unit> callback;

    public FloatSubtractor(FloatHolder target, Function1<? super Float, Unit> callback) {
        super(1);
        this.target = target;
        this.callback = (Function1<Float, Unit>) callback;
    }

    @Override
    public final Object invoke(Object o) {
        float floatValue = ((Number) o).floatValue();
        // The field is updated before the callback runs: with value 10, invoking with 3 stores 7
        // and passes 7.
        float newValue = target.value -= floatValue;
        callback.invoke(newValue);
        return Unit.INSTANCE;
    }
}
