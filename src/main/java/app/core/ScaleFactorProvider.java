/*
 * Stateless no-argument function whose invoke always returns the boxed float 1.0; the shared
 * INSTANCE is built with arity 0.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScaleFactorProvider extends Lambda implements Function0 {
    public static final ScaleFactorProvider INSTANCE = new ScaleFactorProvider(0);

    @Override
    public final Object invoke() {
        return Float.valueOf(1.0f);
    }

    public ScaleFactorProvider(int arity) {
        super(arity);
    }
}
