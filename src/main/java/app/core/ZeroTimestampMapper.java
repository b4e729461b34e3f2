/*
 * Works as a shared one-argument function that turns any Millis input into a new Millis built from
 * AppContext.pack(0, 0).
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ZeroTimestampMapper extends Lambda
        implements Function1 {

    public static final ZeroTimestampMapper INSTANCE;

    public ZeroTimestampMapper(final int arity) {
        super(arity);
    }

    static {
        INSTANCE = new ZeroTimestampMapper(1);
    }

    @Override
    public final Object invoke(Object input) {
        // Input that is not a Millis throws ClassCastException here, and the result never depends
        // on the input's value.
        long value = ((Millis) input).value;
        return new Millis(AppContext.pack(0, 0));
    }
}
