/*
 * Coroutine body that runs executeFieldsRequest with a captured login service and result callback,
 * as a SuspendLambda resumed by label. invoke makes a fresh copy through create and starts it with
 * Unit; invokeSuspend makes the call at label 0 and, after a suspension, finishes at label 1.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

final class ExecuteFieldsRequestCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final CustomerLoginService loginRequester;
    public final Function1 resultCallback;

    public ExecuteFieldsRequestCoroutine(CustomerLoginService loginRequester, Function1 resultCallback, Continuation continuation) {
        // Arity 2 matches Function2; the first argument given to invoke and create is not used.
        super(2, continuation);
        this.loginRequester = loginRequester;
        this.resultCallback = resultCallback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ExecuteFieldsRequestCoroutine(this.loginRequester, this.resultCallback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ExecuteFieldsRequestCoroutine) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // Set before the call, so resuming after a suspension lands in case 1 instead of
                // repeating the request.
                this.label = 1;
                if (ExecuteFieldsRequestCoroutineKt.executeFieldsRequest(this.loginRequester, this.resultCallback, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // On resume obj carries the call's outcome, and a failure is rethrown here instead
                // of returning Unit.
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
