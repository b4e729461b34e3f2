/*
 * Zero-argument Kotlin lambda with a protected constructor; calling invoke throws
 * NullPointerException and returns nothing.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ResultHolder4 extends Lambda implements Function0 {

    protected ResultHolder4() {
        super(0);
    }

    @Override
    public final Object invoke() {
        throw null;
    }
}
