/*
 * Merges two pairs field by field, preferring the parent's non-null value and falling back to the
 * child's; only the child must be non-null.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ValueMerger extends Lambda implements Function2 {
    public static final ValueMerger INSTANCE = new ValueMerger(2);

    public ValueMerger(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object parentValue, Object childValue) {
        ValuePair<String, ResultHolder> defaultValue = (ValuePair<String, ResultHolder>) parentValue;
        ValuePair<String, ResultHolder> overrideValue = (ValuePair<String, ResultHolder>) childValue;
        Intrinsics.checkNotNullParameter(overrideValue, "childValue");

        // For example, parent (null, r1) and child ("a", r2) give ("a", r1); a null parent yields
        // the child's values.
        return new ValuePair<>(defaultValue != null && defaultValue.first != null ? defaultValue.first : overrideValue.first,
                defaultValue != null && defaultValue.second != null ? defaultValue.second : overrideValue.second);
    }
}
