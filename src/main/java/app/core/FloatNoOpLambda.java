package app.core;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class FloatNoOpLambda extends Lambda implements Function1 {
    public static final FloatNoOpLambda INSTANCE = new FloatNoOpLambda(1);

    public FloatNoOpLambda(int arity) {
        super(arity);
    }

    /**
     * Only unboxes the argument. A non-Number throws ClassCastException and null throws
     * NullPointerException; the result is always Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object value) {
        ((Number) value).floatValue();
        return Unit.INSTANCE;
    }
}
