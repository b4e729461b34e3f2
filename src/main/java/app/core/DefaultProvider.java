/*
 * A no-argument function that returns DefaultValues.DEFAULT on every call. Callers share the
 * single INSTANCE.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class DefaultProvider extends Lambda implements Function0 {
    /**
     * An arity of 0 matches Function0.
     */
    public static final DefaultProvider INSTANCE = new DefaultProvider(0);

    public DefaultProvider(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return DefaultValues.DEFAULT;
    }
}
