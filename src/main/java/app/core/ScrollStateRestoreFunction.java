/*
 * Restore side of the ScrollState saver: it turns the saved number into a new ScrollState at that
 * integer position, with all other state back at its defaults.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ScrollStateRestoreFunction extends Lambda implements Function1 {
    public static final ScrollStateRestoreFunction restoreInstance = new ScrollStateRestoreFunction(1);

    public ScrollStateRestoreFunction(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object input) {
        // intValue drops any fractional part of a non-integer Number.
        int it = ((Number) input).intValue();
        return new ScrollState(it);
    }
}
