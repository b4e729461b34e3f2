/*
 * Suspend lambda of one argument whose body only rethrows a failed resume result and returns Unit.
 * invoke builds a fresh instance bound to the given continuation and runs its body at once with
 * Unit as input, so each call either returns Unit or throws.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

@DebugMetadata(c = "de.rendavia.mobility.core.coroutines.SharedDeferredKt$sharedAsync$1", f = "SharedDeferred.kt", l = {}, m = "invokeSuspend")
final class SharedAsyncLambda extends SuspendLambda implements Function1<Object, Object> {
  @Override
  public final Object invokeSuspend(Object $result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // throwOnFailure rethrows the exception held in a failure result; a success value passes
    // through.
    ResultKt.throwOnFailure($result);
    return Unit.INSTANCE;
  }

  @Override
  public final Object invoke(Object $completion) {
    Continuation completion = (Continuation) $completion;
    // A new instance per call keeps each invocation tied to its own continuation.
    return new SharedAsyncLambda(1, completion).invokeSuspend(Unit.INSTANCE);
  }

  public SharedAsyncLambda(int arity, Continuation $completion) {
    super(arity, $completion);
  }
}
