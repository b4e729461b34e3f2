/*
 * Zero-argument function object whose invocation always returns null; the static block builds one
 * instance when the class initialises and keeps no reference to it.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NullSupplier extends Lambda implements Function0 {
    static {
        new NullSupplier();
    }

    public NullSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return get();
    }

    public final Object get() {
        return null;
    }
}
