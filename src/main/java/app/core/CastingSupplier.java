/*
 * Wraps a Function0 so that invoking it calls source and casts the result to Provider3. A result
 * of another type throws ClassCastException.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CastingSupplier extends Lambda implements Function0 {
    public final Function0 source;
    public CastingSupplier(Function0 source) {
        super(0);
        this.source = source;
    }
    @Override
    public final Object invoke() {
        return (Provider3) this.source.invoke();
    }
}
