/*
 * A SuspendLambda that runs CustomerOptionOnActionCoroutineKt.onAction with the captured handler
 * and fragment, then returns Unit. label tracks progress: 0 before the call and 1 after it. create
 * copies the captured pair into a fresh instance, and invoke starts that instance with Unit.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

final class OnActionCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ShopResultHandler handler;
    public final InfoOptionFragment fragment;
    public int label;

    public OnActionCoroutine(ShopResultHandler handler, InfoOptionFragment fragment, Continuation<? super OnActionCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.handler = handler;
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new OnActionCoroutine(handler, fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((OnActionCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                // At start the result is Unit, so this check throws only if a failure was passed
                // in.
                ResultKt.throwOnFailure(result);
                // label is set before the call, so a resume after onAction suspends enters case 1
                // instead of running onAction again.
                this.label = 1;
                if (CustomerOptionOnActionCoroutineKt.onAction(handler, fragment, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // On resume, an exception from onAction arrives as a failure result and is
                // rethrown here.
                ResultKt.throwOnFailure(result);
                break;
            default:
                // Any other label means the coroutine was resumed without being started.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
