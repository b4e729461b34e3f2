package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class PoolSizeConfig {
    public static final int poolSize;

    // Falls back to the default when the property is missing or not a number
    static {
        Object failure;
        try {
            String property = System.getProperty("kotlinx.serialization.json.pool.size");
            Intrinsics.checkNotNullExpressionValue(property, "getProperty(...)");
            failure = kotlin.text.StringsKt.toIntOrNull(property);
        } catch (Throwable th) {
            failure = kotlin.ResultKt.createFailure(th);
        }
        Integer num = (Integer) (failure instanceof kotlin.Result.Failure ? null : failure);
        // An unset property makes the null check throw, which is caught, so the default 2097152
        // applies.
        poolSize = num != null ? num.intValue() : 2097152;
    }
}
