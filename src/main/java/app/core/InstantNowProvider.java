/*
 * Zero-argument lambda singleton that returns the current Instant from the system clock on each
 * call; the non-null check throws if Instant.now() ever returned null.
 */
package app.core;

import java.time.Instant;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class InstantNowProvider extends Lambda implements Function0 {
    public static final InstantNowProvider INSTANCE = new InstantNowProvider();

    public InstantNowProvider() {
        super(0);
    }

    @Override // Function0
    public final Object invoke() {
        Instant now = Instant.now();
        Intrinsics.checkNotNullExpressionValue(now, "now(...)");
        return now;
    }
}
