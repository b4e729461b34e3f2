/*
 * Singleton zero-argument Kotlin function object whose invoke returns a fresh Instant.now() on
 * each call, after a non-null check on that value.
 */
package app.core;

import java.time.Instant;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

final class NowProvider extends Lambda implements Function0 {
    public static final NowProvider INSTANCE = new NowProvider();

    public NowProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Instant instantNow = Instant.now();
        Intrinsics.checkNotNullExpressionValue(instantNow, "now(...)");
        return instantNow;
    }
}
