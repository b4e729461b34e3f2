/*
 * Single-argument function that unboxes an Integer index and always returns null; its INSTANCE is
 * the default type mapper for interval bounds.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NullKeyMapper extends Lambda implements Function1 {
    public static final NullKeyMapper INSTANCE = new NullKeyMapper(1);

    public NullKeyMapper(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object p1) {
        ((Number)p1).intValue();
        return null;
    }
}
