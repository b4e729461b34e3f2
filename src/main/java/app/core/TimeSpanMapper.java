/*
 * One-argument Kotlin function over TimeInterval values, exposed as a single shared instance.
 * invoke casts its argument to TimeInterval and returns a new TimeInterval built from
 * AppContext.pack(0, 0); any other argument type throws ClassCastException.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TimeSpanMapper extends Lambda implements Function1 {
    public static final TimeSpanMapper instance;

    static {
        TimeSpanMapper timeSpanMapper;
        // Arity 1 matches the Function1 it implements.
        instance = timeSpanMapper = new TimeSpanMapper(1);
    }

    public TimeSpanMapper(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object object) {
        long value = ((TimeInterval) object).value;
        long packed = AppContext.pack(0, 0);
        return new TimeInterval(packed);
    }
}
