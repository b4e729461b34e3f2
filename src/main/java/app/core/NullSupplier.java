/*
 * Zero-argument function that returns null on every call. It is shared through INSTANCE, which
 * Holder uses as a default factory.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NullSupplier extends Lambda implements Function0 {
    public static final NullSupplier INSTANCE = new NullSupplier(0);

    @Override
    public final Object invoke() {
        return null;
    }

    public NullSupplier(int i) {
        super(i);
    }
}
