/*
 * Kotlin zero-argument function that builds a new ListContentBuilder from the current value of the
 * held state on each invoke, so every result reflects the content lambda at the moment of the
 * call.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StateFactory2 extends Lambda implements Function0 {
    public final MutableStateProvider<Function1<ContentRenderer, Unit>> stateProvider;

    public StateFactory2(MutableStateHolder mutableState) {
        super(0);
        this.stateProvider = mutableState;
    }

    @Override
    public final Object invoke() {
        return new ListContentBuilder(this.stateProvider.getValue());
    }
}
