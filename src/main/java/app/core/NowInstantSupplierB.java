/*
 * A zero-argument function that returns the current system-clock Instant on each call, through one
 * shared instance. The not-null check guards the platform return value.
 */
package app.core;

import java.time.Instant;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NowInstantSupplierB extends Lambda implements Function0 {
    public static final NowInstantSupplierB INSTANCE = new NowInstantSupplierB();

    public NowInstantSupplierB() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Instant now = Instant.now();
        Intrinsics.checkNotNullExpressionValue(now, "now(...)");
        return now;
    }
}
