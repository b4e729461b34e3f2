/*
 * Zero-argument function whose shared instance returns null on each call; AppStates uses it as its
 * default producer.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultNullProvider extends Lambda implements Function0 {
    public static final DefaultNullProvider instance = new DefaultNullProvider(0);

    @Override
    public final Object invoke() {
        return null;
    }

    public DefaultNullProvider(int arity) {
        super(arity);
    }
}
