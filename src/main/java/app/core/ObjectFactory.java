/*
 * Kotlin zero-argument function that returns a new ObjectHolder(0) on each invoke, so callers
 * never share a holder; INSTANCE is the shared function.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ObjectFactory extends Lambda implements Function0 {
    public static final ObjectFactory INSTANCE;

    static {
        INSTANCE = new ObjectFactory(0);
    }

    public ObjectFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return new ObjectHolder(0);
    }
}
