/*
 * Kotlin function reference to min(II)I. Its invoke converts both arguments with Number.intValue
 * and returns the smaller as an Integer, so (3, 7) gives 3; a Long beyond int range is truncated
 * first.
 */
package app.core;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class MinOperator extends FunctionReferenceImpl implements Function2 {
    public static final MinOperator INSTANCE = new MinOperator(2, PlaceholderSubclass.class, "min", "min(II)I", 1);

    @Override
    public final Object invoke(Object num, Object num2) {
        return Integer.valueOf(Math.min(((Number) num).intValue(), ((Number) num2).intValue()));
    }

    public MinOperator(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
