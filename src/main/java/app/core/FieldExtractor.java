/*
 * Singleton one-argument Kotlin function that casts its input to Measurable and returns the key
 * field of that value's getInfo() result.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FieldExtractor extends Lambda implements Function1 {
    public static final FieldExtractor INSTANCE = new FieldExtractor(1);

    public FieldExtractor(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object o) {
        Measurable measurable = (Measurable) o;
        // A null input fails here with an exception that names the parameter it.
        Intrinsics.checkNotNullParameter(measurable, "it");
        return measurable.getInfo().key;
    }

}
