/*
 * A function whose invoke never returns a value. Throwing null raises a NullPointerException on
 * every call.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NotImplementedSupplier extends Lambda implements Function0 {
    protected NotImplementedSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        throw null;
    }
}
