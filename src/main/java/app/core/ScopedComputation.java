/*
 * Wraps a suspending block as a job. The constructor only prepares the coroutine from function2
 * and does not run it. onStartInternal then starts the prepared coroutine with
 * startCoroutineCancellable once the job is started.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.intrinsics.CancellableKt;

public final class ScopedComputation extends Job2 {
    public final Continuation<Unit> content;

    public ScopedComputation(CoroutineContext coroutineContext, Function2<? super CoroutineScopeHolder, ? super Continuation<? super Unit>, ? extends Object> function2) {
        super(coroutineContext, true, false);
        this.content = CoroutineIntrinsics.createCoroutine(this, this, function2);
    }

    @Override
    public void onStartInternal() {
        CancellableKt.startCoroutineCancellable(this.content, this);
    }
}
