/*
 * A zero-argument function whose invoke always throws a NullPointerException and never returns a
 * value.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FallbackSupplier extends Lambda implements Function0 {
    protected FallbackSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        throw null;
    }
}
