/*
 * Function that casts its argument to zh4, rejects null under the name "it", and returns that
 * object's w applied to the index fixed at construction.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class IndexedSelectorLambda extends Lambda implements Function1 {
    public final int index;

    public IndexedSelectorLambda(int _index) {
        super(1);
        this.index = _index;
    }

    @Override
    public final Object invoke(Object param1) {
        zh4 scope = (zh4)param1;
        Intrinsics.checkNotNullParameter(scope, "it");
        return scope.w(this.index);
    }
}
