/*
 * Shared no-op completion callback that returns Unit. StateFlowBuilders recognises INSTANCE by
 * identity and uses an empty action or observer instead.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ZeroArgLambda extends Lambda implements Function0 {
    public static final ZeroArgLambda INSTANCE = new ZeroArgLambda(0);

    @Override // app.core.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public ZeroArgLambda(int i) {
        super(i);
    }
}
