/*
 * Shared zero-argument function that always returns Boolean.TRUE; DefaultStyles uses INSTANCE as
 * the default factory for a static composition local.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class DefaultEnabledProvider extends Lambda implements Function0 {
    public static final DefaultEnabledProvider INSTANCE = new DefaultEnabledProvider(0);

    public DefaultEnabledProvider(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return Boolean.TRUE;
    }
}
