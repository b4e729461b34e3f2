/*
 * Merge function of arity two for a Boolean semantics property that always keeps the parent value.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Merge policy for {@link TestTagsProperties#testTagsAsResourceId}: the parent value wins.
 */
public final class TestTagsMergePolicy extends Lambda implements Function2 {
    public static final TestTagsMergePolicy instance = new TestTagsMergePolicy(2);

    public TestTagsMergePolicy(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object parentValue, Object childValue) {
        // Parent true and child false gives true. The child is still unboxed, so a null child
        // throws NullPointerException and a non-Boolean child throws ClassCastException.
        Boolean parent = (Boolean) parentValue;
        ((Boolean) childValue).booleanValue();
        return parent;
    }
}
