/*
 * Picks a value of type T from an int and a function of Condition; Equality.areEqual is plain int
 * equality.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public interface ValueMatcher {
    public interface Condition {
        boolean test();
    }

    <T> T select(int i, Function1<? super Condition, ? extends T> function1);

    public final class Equality {
        public static final boolean areEqual(int i, int i2) {
            return i2 == i;
        }
    }
}
