/*
 * Shared zero-argument function whose invoke returns null; SurfaceKt passes it as the default
 * factory for LocalSurfaceColor.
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
