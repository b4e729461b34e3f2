/*
 * Wraps a block and its context in a MaybeSource inside a MaybeCreate.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

public final class FlowBuilders {
    public static final MaybeCreate createMaybe(CoroutineContext scopeContext, Function2 function2) {
        // Any Job in the context is rejected with IllegalArgumentException, since the lifetime is
        // managed through the Disposable handle.
        if (scopeContext.get(Job.Key) != null) {
            throw new IllegalArgumentException(("Maybe context cannot contain job in it.Its lifecycle should be managed via Disposable handle. Had " + scopeContext).toString());
        }
        return new MaybeCreate(new MaybeSource(scopeContext, function2));
    }
}
