/*
 * Zero-argument function whose invoke always throws, since throw null raises a
 * NullPointerException.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ThrowingLambda extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        throw null;
    }

    protected ThrowingLambda() {
        super(0);
    }
}
