/*
 * A one-argument Kotlin function whose invoke never returns normally.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class UnsupportedFunction extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object o) {
        ((Number) o).intValue();
        // After the Number cast, throw null raises a NullPointerException on every call.
        throw null;
    }

    protected UnsupportedFunction() {
        super(1);
    }
}
