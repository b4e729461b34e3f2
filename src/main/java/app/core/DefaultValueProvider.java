/*
 * Zero-argument Kotlin function object whose invoke always returns the shared DefaultMarker
 * instance; DEFAULT is a ready instance built with arity 0.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultValueProvider extends Lambda implements Function0 {
    public static final DefaultValueProvider DEFAULT = new DefaultValueProvider(0);

    @Override
    public final Object invoke() {
        return DefaultMarker.INSTANCE;
    }

    public DefaultValueProvider(int arity) {
        super(arity);
    }
}
