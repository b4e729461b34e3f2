/*
 * A shared single-argument function that takes an ObserverNodeWrapper and, only while the wrapper
 * reports itself valid, tells its observer node to notify its observers. It returns Unit in every
 * case, and ObserverNodeWrapper publishes INSTANCE as its static accessor.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ObserverNodeAccessor extends Lambda implements Function1 {
    public static final ObserverNodeAccessor INSTANCE = new ObserverNodeAccessor(1);

    @Override
    public final Object invoke(Object obj) {
        ObserverNodeWrapper observerNodeWrapper = (ObserverNodeWrapper) obj;
        Intrinsics.checkNotNullParameter(observerNodeWrapper, "it");
        if (observerNodeWrapper.isValid()) {
            observerNodeWrapper.observerNode.notifyObservers();
        }
        return Unit.INSTANCE;
    }

    public ObserverNodeAccessor(int i) {
        super(i);
    }
}
