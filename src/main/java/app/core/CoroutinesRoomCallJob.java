/*
 * Runs a Callable inside a coroutine and hands its outcome to a waiting CancellableContinuation: a
 * returned value resumes it normally, and any Throwable resumes it with a failure. create copies
 * the captured callable and continuation for each start, invoke starts that copy, and
 * invokeSuspend finishes without ever suspending.
 */
package app.core;

import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.ResultKt;

@DebugMetadata(c = "androidx.room.CoroutinesRoom$Companion$execute$4$job$1", f = "CoroutinesRoom.kt", l = {}, m = "invokeSuspend")
public final class CoroutinesRoomCallJob extends SuspendLambda implements Function2 {
    public final Callable<Object> $callable;
    public final CancellableContinuation<Object> $continuation;

    public CoroutinesRoomCallJob(Callable<Object> callable, CancellableContinuation<Object> cancellableContinuation, Continuation<? super CoroutinesRoomCallJob> continuation) {
        super(2, (Continuation) continuation);
        this.$callable = callable;
        this.$continuation = cancellableContinuation;
    }

    @Override
    public final Continuation<LambdaCaptureFromInliner> create(Object obj, Continuation<?> continuation) {
        return (Continuation<LambdaCaptureFromInliner>) (Continuation) new CoroutinesRoomCallJob(this.$callable, this.$continuation, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CoroutinesRoomCallJob) (Object) create((CoroutineScopeHolder) obj, (Continuation) obj2)).invokeSuspend(LambdaCaptureFromInliner.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CancellableContinuation<Object> cancellableContinuation = this.$continuation;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown before the callable runs.
        ResultKt.throwOnFailure(obj);
        try {
            // Passing the raw return value counts as a successful Result; only the object built by
            // createFailure marks a failure.
            cancellableContinuation.resumeWith(this.$callable.call());
        } catch (Throwable th) {
            // Catching Throwable means errors as well as exceptions reach the waiting caller
            // instead of escaping this coroutine.
            cancellableContinuation.resumeWith(ResultKt.createFailure(th));
        }
        return LambdaCaptureFromInliner.INSTANCE;
    }
}
