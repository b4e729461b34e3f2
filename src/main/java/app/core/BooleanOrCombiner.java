/*
 * Folds a sequence into one Boolean. Each step returns true once the running result is true or the
 * current element is a Stateful.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class BooleanOrCombiner extends Lambda implements Function2 {

    public static final BooleanOrCombiner INSTANCE = new BooleanOrCombiner(2);

    public BooleanOrCombiner(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object accumulated, Object element) {
        return (Boolean) accumulated || element instanceof Stateful;
    }
}
