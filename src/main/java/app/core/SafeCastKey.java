package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class SafeCastKey<B extends CoroutineContext2.Element2, E extends B> implements CoroutineContext2.CoroutineContextKey<E> {
    public final CoroutineContext2.CoroutineContextKey<?> baseKey;
    public final Function1<CoroutineContext2.Element2, E> safeCast;

    public SafeCastKey(CoroutineContext2.CoroutineContextKey<B> baseKey,
                       Function1<? super CoroutineContext2.Element2, ? extends E> safeCast) {
        Intrinsics.checkNotNullParameter(baseKey, "baseKey");
        Intrinsics.checkNotNullParameter(safeCast, "safeCast");
        this.safeCast = (Function1<CoroutineContext2.Element2, E>) safeCast;
        // If baseKey is itself a SafeCastKey, its own baseKey is stored instead, so chained keys
        // always point at the root key rather than nesting.
        this.baseKey = (CoroutineContext2.CoroutineContextKey<?>) ((baseKey instanceof SafeCastKey)
                ? ((SafeCastKey<?, ?>) baseKey).baseKey : baseKey);
    }
}
