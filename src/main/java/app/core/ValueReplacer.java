/*
 * Two-argument function that returns true when old and new are equal. It rejects null for either
 * argument, then compares them with Intrinsics.areEqual.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ValueReplacer extends Lambda implements Function2 {
    static {
        new ValueReplacer();
    }

    public ValueReplacer() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object old = obj;
        Object newValue = obj2;
        Intrinsics.checkNotNullParameter(old, "old");
        Intrinsics.checkNotNullParameter(newValue, "new");
        return Boolean.valueOf(Intrinsics.areEqual(old, newValue));
    }
}
