/*
 * Function called with a FinalResult for a request: under the registry's lock, it caches the
 * result under the request key when the result is cacheable, or removes any cached entry for that
 * key otherwise, and then returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FinalResultCallback extends Lambda implements Function1 {
    public final ListenerRegistry registry;
    public final RequestKey request;

    public FinalResultCallback(ListenerRegistry listenerRegistry, RequestKey requestKey) {
        super(1);
        this.registry = listenerRegistry;
        this.request = requestKey;
    }

    @Override
    public final Object invoke(Object obj) {
        FinalResult finalResult = (FinalResult) obj;
        Intrinsics.checkNotNullParameter(finalResult, "finalResult");
        ListenerRegistry internalListenerRegistry = this.registry;
        FloatUtils lock = internalListenerRegistry.lock;
        RequestKey requestKey = this.request;
        // Holding the shared lock keeps this cache update from interleaving with other code that
        // synchronizes on the same lock object.
        synchronized (lock) {
            if (finalResult.isCacheable() == true) {
                internalListenerRegistry.cache.put(requestKey, finalResult);
            } else {
                internalListenerRegistry.cache.remove(requestKey);
            }
        }
        return Unit.INSTANCE;
    }
}
