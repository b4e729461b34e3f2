/*
 * Kotlin no-argument function whose invoke never returns: it reads UNAVAILABLE_IN_TYPE and then
 * throws.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnavailableSupplier extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        UnavailableConstant constant = UnavailableConstant.UNAVAILABLE_IN_TYPE;
        // Always ends in a NullPointerException
        throw null;
    }

    /**
     * Arity 0 matches Function0.
     */
    protected UnavailableSupplier() {
        super(0);
    }
}
