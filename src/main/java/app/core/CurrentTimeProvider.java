/*
 * Zero-argument function that returns the current Instant from the system clock on every call; one
 * shared object is exposed as instance.
 */
package app.core;

import java.time.Instant;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CurrentTimeProvider extends Lambda implements Function0 {

    public static final CurrentTimeProvider instance = new CurrentTimeProvider();

    public CurrentTimeProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Instant now = Instant.now();
        Intrinsics.checkNotNullExpressionValue(now, "now(...)");
        return now;
    }

}
