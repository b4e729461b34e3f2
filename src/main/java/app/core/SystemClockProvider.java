/*
 * Zero-argument Kotlin function shared as a singleton; each invocation returns the result of
 * ClockFactory.create().
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SystemClockProvider extends Lambda implements Function0 {
    public static final SystemClockProvider INSTANCE = new SystemClockProvider();

    public SystemClockProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ClockFactory.create();
    }
}
