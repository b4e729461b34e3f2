/*
 * Shared no-op success callback that rejects null and otherwise ignores its value.
 * StateFlowBuilders recognises INSTANCE by identity and uses RxJava's empty consumer instead.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ValueLambda extends Lambda implements Function1 {
    public static final ValueLambda INSTANCE = new ValueLambda(1);

    @Override // app.core.Function1
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    public ValueLambda(int i) {
        super(i);
    }
}
