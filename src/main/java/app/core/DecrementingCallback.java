package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class DecrementingCallback extends Lambda implements Function1 {
    public final Function1<Float, rba> callback;


    public DecrementingCallback(FloatHolder holder, Function1<? super Float, rba> callback) {
        super(1);
        this.holder = holder;
        this.callback = (Function1<Float, rba>) callback;
    }

    @Override
    public final Object L(Object other) {
        float argument = ((Number) other).floatValue();
        FloatHolder target = this.holder;
        float value;
        // Subtracts the argument from the shared holder and reports the new total. For example, 10
        // minus 2.5 reports 7.5.
        target.value -= argument;
        value = this.holder.value;
        this.callback.L(value);
        return rba.a;
    }

    public final FloatHolder holder;
}
