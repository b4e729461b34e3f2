/*
 * Builds an RxJava 3 Completable from a coroutine block through rxCompletable, after rejecting any
 * context that already contains a Job.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;

public final class CompletableBuilder {
    public static final io.reactivex.rxjava3.core.Completable createCompletable(CoroutineContext coroutineContext, kotlin.jvm.functions.Function2 block) {
        // Any Job element in the context fails this check. For example, Dispatchers.IO + Job()
        // throws, while Dispatchers.IO alone passes through.
        if (coroutineContext.get(kotlinx.coroutines.Job.Key) != null) {
            StringBuilder sb = new StringBuilder("Completable context cannot contain job in it.Its lifecycle should be managed via Disposable handle. Had ");
            sb.append(coroutineContext);
            throw new IllegalArgumentException(sb.toString().toString());
        }
        return kotlinx.coroutines.rx3.RxCompletableKt.rxCompletable(coroutineContext, block);
    }
}
