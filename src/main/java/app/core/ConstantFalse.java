/*
 * A Kotlin zero-argument function whose invoke always returns Boolean.FALSE, shared through the
 * FALSE singleton.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConstantFalse extends Lambda implements Function0 {

    public static final ConstantFalse FALSE = new ConstantFalse(0);

    public ConstantFalse(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
