/*
 * Kotlin single-argument function object that casts its argument to Measurable and returns the
 * value field of getData(). INSTANCE is one shared instance built with arity 1.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ValueExtractor extends Lambda implements Function1 {
    public static final ValueExtractor INSTANCE = new ValueExtractor(1);

    public ValueExtractor(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object p0) {
        Measurable it = (Measurable) p0;
        return it.getData().value;
    }
}
