/*
 * Zero-argument function whose invoke raises NullPointerException through throw null on every
 * call; its constructor is protected.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlaceholderLambda extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        throw null;
    }

    protected PlaceholderLambda() {
        super(0);
    }
}
