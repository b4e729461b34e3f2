/*
 * Kotlin one-argument function that casts its argument to Number and then returns
 * DetectedActivityType.UNKNOWN for any value; ActivityTypeMap uses INSTANCE as the default of
 * typeByCode.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class UnknownTypeFallback extends Lambda implements Function1 {

    public static final UnknownTypeFallback INSTANCE = new UnknownTypeFallback();

    public UnknownTypeFallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        ((Number) it).intValue();
        return DetectedActivityType.UNKNOWN;
    }
}
