/*
 * Turns a suspending block into an RxJava Single through rxSingle, but first refuses any coroutine
 * context that already carries a Job.
 */
package app.core;

import io.reactivex.rxjava3.core.Single;
import kotlin.coroutines.CoroutineContext;

public final class CoroutineScopeKt {
    public static final Single createSingle(CoroutineContext context, kotlin.jvm.functions.Function2 block) {
        // A context holding a Job throws IllegalArgumentException with the context in the message,
        // leaving cancellation to the Single's Disposable.
        if (context.get(kotlinx.coroutines.Job.Key) != null) {
            String message = "Single context cannot contain job in it.Its lifecycle should be managed via Disposable handle. Had "
                    + context;
            throw new IllegalArgumentException(message.toString());
        }
        return kotlinx.coroutines.rx3.RxSingleKt.rxSingle(context, block);
    }
}
