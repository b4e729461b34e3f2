/*
 * Single-argument predicate that casts its argument to String and returns Boolean true when it is
 * non-null and false for null; a non-String argument throws ClassCastException.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NonNullStringPredicate extends Lambda implements Function1 {
    public static final NonNullStringPredicate INSTANCE =
            new NonNullStringPredicate();

    public NonNullStringPredicate() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        CharSequence text = (String) p1;
        boolean notNull = text != null;
        return notNull;
    }
}
