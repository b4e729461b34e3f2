/*
 * Builds a SharedDeferredImpl from a scope, a sharing predicate, a tag function and a block, using
 * Kotlin-style default masks for omitted arguments.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class SharedFlowHelper {
    public static final Object LOCK = new Object();

    public static SharedDeferredImpl shareDeferred(CoroutineScopeHolder coroutineScopeHolder, Predicate2 predicate2, Function2 function2, int i) {
        // Bit 1 of i marks predicate2 as omitted; e.g. i=1 replaces it with whileSubscribed, while
        // i=0 keeps the caller's predicate.
        if ((i & 1) != 0) {
            Predicate2.Companion.getClass();
            predicate2 = Predicate2.Predicates.whileSubscribed;
        }
        // Whatever bit 2 says, the tag function ends up as a new SharedAsyncContinuation(1, null).
        SharedAsyncContinuation sharedAsyncContinuation = new SharedAsyncContinuation(1, null);
        if ((i & 2) != 0) {
            sharedAsyncContinuation = new SharedAsyncContinuation(1, null);
        }
        Intrinsics.checkNotNullParameter(coroutineScopeHolder, "<this>");
        Intrinsics.checkNotNullParameter(predicate2, "sharedWhile");
        Intrinsics.checkNotNullParameter(sharedAsyncContinuation, "tagFunc");
        // Each call returns a new SharedDeferredImpl that combines the scope, predicate, tag
        // function and function2.
        return new SharedDeferredImpl<>(coroutineScopeHolder, predicate2, sharedAsyncContinuation, function2);
    }
}
