/*
 * Kotlin function reference to max(II)I. Its invoke converts both arguments with Number.intValue
 * and returns the larger as an Integer, so (3, 7) gives 7; a Long beyond int range is truncated
 * first.
 */
package app.core;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class MaxOperator extends FunctionReferenceImpl implements Function2 {
    public static final MaxOperator INSTANCE = new MaxOperator(2, PlaceholderSubclass.class, "max", "max(II)I", 1);

    @Override
    public final Object invoke(Object num, Object num2) {
        return Integer.valueOf(Math.max(((Number) num).intValue(), ((Number) num2).intValue()));
    }

    public MaxOperator(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
