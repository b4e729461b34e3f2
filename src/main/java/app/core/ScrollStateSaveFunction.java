/*
 * Save side of the ScrollState saver: it ignores its first argument and stores only the current
 * integer position, so the maximum and the sub-pixel residual are not kept.
 */
package app.core;

import kotlin.jvm.internal.Lambda;

public final class ScrollStateSaveFunction extends Lambda implements kotlin.jvm.functions.Function2 {
    public static final ScrollStateSaveFunction saveInstance = new ScrollStateSaveFunction(2);

    public ScrollStateSaveFunction(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object main, Object state) {
        ScrollState it = (ScrollState)state;
        return it.position.e();
    }
}
