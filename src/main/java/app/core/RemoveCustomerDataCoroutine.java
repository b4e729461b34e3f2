/*
 * Coroutine body that puts a customer manager's state flow into an error state carrying a new
 * NotLoggedInException. create builds a fresh instance bound to the same manager, and invoke
 * creates one and runs it immediately with Unit. invokeSuspend rethrows a failed result before
 * writing the state. The body never suspends, so it finishes in a single step.
 */
package app.core;

import de.rendavia.mobileapi.exception.NotLoggedInException;
import eos.CustomerManagerImpl;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

@DebugMetadata(c = "de.rendavia.mobileapi.customer.CustomerManagerImpl$removeCustomerData$2", f = "CustomerManagerImpl.kt", l = {}, m = "invokeSuspend")
final class RemoveCustomerDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CustomerManagerImpl owner;

    public RemoveCustomerDataCoroutine(CustomerManagerImpl customerManager, Continuation<? super RemoveCustomerDataCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.owner = customerManager;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RemoveCustomerDataCoroutine(owner, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        // Each invocation runs on a new instance, so no state is carried over between runs.
        return ((RemoveCustomerDataCoroutine) (Object) create((CoroutineScope) value, (Continuation) value1)).invokeSuspend(Unit.INSTANCE);
    }

    // Marks the customer state as logged out.
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, which leaves the customer state unchanged.
        ResultKt.throwOnFailure(result);
        MutableStateFlow customerState = owner.getCustomerState();
        // Collectors of the state flow see this error value; the exception is stored in the value
        // and is never thrown.
        customerState.setValue(Resource.Companion.error(null, new NotLoggedInException()));
        return Unit.INSTANCE;
    }
}
