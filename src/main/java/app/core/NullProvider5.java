/*
 * A zero-argument Kotlin function whose invoke returns null on every call.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class NullProvider5 extends Lambda implements Function0 {
    static {
        new NullProvider5();
    }

    public NullProvider5() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return null;
    }
}
