/*
 * Shared no-argument function that returns the current Instant from the system clock on every
 * call. The result passes a Kotlin non-null check, and the single INSTANCE serves wherever a time
 * source is needed.
 */
package app.core;

import java.time.Instant;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CurrentInstantProvider2 extends Lambda implements Function0 {
    public static final CurrentInstantProvider2 INSTANCE = new CurrentInstantProvider2();

    public CurrentInstantProvider2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Instant instant0 = Instant.now();
        Intrinsics.checkNotNullExpressionValue(instant0, "now(...)");
        return instant0;
    }
}
