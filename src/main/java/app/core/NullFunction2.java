package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument function whose call never returns normally.
 */
public final class NullFunction2 extends Lambda implements Function0 {
    // Always fails with a NullPointerException.
    @Override
    public final Object invoke() {
        throw null;
    }

    /**
     * Arity 0 matches Function0.
     */
    protected NullFunction2() {
        super(0);
    }
}
