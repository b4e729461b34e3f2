/*
 * Zero-argument function that returns the current instant from Instant.now on every call, shared
 * through one INSTANCE.
 */
package app.core;

import java.time.Instant;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CurrentInstantProvider extends Lambda implements Function0 {
    public static final CurrentInstantProvider INSTANCE = new CurrentInstantProvider();

    public CurrentInstantProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Instant instant = Instant.now();
        // The check throws only if now returned null.
        Intrinsics.checkNotNullExpressionValue(instant, "now(...)");
        return instant;
    }
}
