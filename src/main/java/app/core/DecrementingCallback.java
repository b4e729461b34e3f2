/*
 * Function that subtracts each float it receives from a shared holder, then hands the holder's new
 * total to the wrapped callback. Callers sharing one holder see a running balance: starting at 10,
 * inputs 3 and 2 report 7, then 5.
 */
package app.core;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class DecrementingCallback extends Lambda implements Function1 {
    public final Function1<Float, Unit> callback;


    public DecrementingCallback(FloatHolder holder, Function1<? super Float, Unit> callback) {
        super(1);
        this.holder = holder;
        this.callback = (Function1<Float, Unit>) callback;
    }

    @Override
    public final Object invoke(Object other) {
        float argument = ((Number) other).floatValue();
        FloatHolder target = this.holder;
        float value;
        target.value -= argument;
        value = this.holder.value;
        this.callback.invoke(value);
        return Unit.INSTANCE;
    }

    public final FloatHolder holder;
}
