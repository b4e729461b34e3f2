/*
 * Zero-argument function whose invoke never returns a value: it reads the shared getter instance
 * and then throws null, which raises a NullPointerException.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyStateSupplier extends Lambda implements Function0 {
    // Never supplies a value; always fails.
    @Override
    public final Object invoke() {
        DefaultComponentGetter getter = DefaultComponentGetter.INSTANCE;
        throw null;
    }

    protected EmptyStateSupplier() {
        super(0);
    }
}
