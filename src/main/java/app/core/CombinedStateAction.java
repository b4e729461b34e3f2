/*
 * One-argument function that runs first and then second on the same state and returns Unit. A null
 * state is rejected before either runs, and second runs only if first returns normally.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CombinedStateAction extends Lambda implements Function1 {
    public final Function1<Object, Unit> first;
    public final Function1<Object, Unit> second;

    public CombinedStateAction(Function1<Object, Unit> function1, Function1<Object, Unit> function12) {
        super(1);
        this.first = function1;
        this.second = function12;
    }

    @Override
    public final Object invoke(Object state) {
        Intrinsics.checkNotNullParameter(state, "state");
        first.invoke(state);
        second.invoke(state);
        return Unit.INSTANCE;
    }
}
