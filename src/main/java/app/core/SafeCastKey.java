/*
 * Coroutine context key that pairs a base key with a function that narrows a context element to
 * subtype E.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class SafeCastKey<B extends CoroutineContext.Element, E extends B> implements CoroutineContext.Key<E> {
    public final CoroutineContext.Key<?> baseKey;
    public final Function1<CoroutineContext.Element, E> safeCast;

    public SafeCastKey(CoroutineContext.Key<B> baseKey,
                       Function1<? super CoroutineContext.Element, ? extends E> safeCast) {
        Intrinsics.checkNotNullParameter(baseKey, "baseKey");
        Intrinsics.checkNotNullParameter(safeCast, "safeCast");
        this.safeCast = (Function1<CoroutineContext.Element, E>) safeCast;
        // A SafeCastKey given as base is replaced by its own base key, so the stored baseKey is
        // never itself a SafeCastKey and chains stay one level deep.
        this.baseKey = (CoroutineContext.Key<?>) ((baseKey instanceof SafeCastKey)
                ? ((SafeCastKey<?, ?>) baseKey).baseKey : baseKey);
    }
}
