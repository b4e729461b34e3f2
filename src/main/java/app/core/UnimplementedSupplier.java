/*
 * A zero-arity Kotlin Lambda implementing Function0; super(0) records that arity.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnimplementedSupplier extends Lambda implements Function0 {
    protected UnimplementedSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        throw null;
    }
}
