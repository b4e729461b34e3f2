/*
 * A coroutine body that posts an authorize event carrying the missing-data event's data to the
 * view model's authorizeEvents. create copies the captured view model and event into a fresh
 * instance bound to the new continuation. invoke runs that copy at once. invokeSuspend never
 * suspends, so all the work happens in one step.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PersonalDataMissingAction extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    public final TConnectBrowserViewModel viewModel;
    public final TConnectBrowserViewModel.PersonalDataMissingEvent event;

    public PersonalDataMissingAction(TConnectBrowserViewModel viewModel, TConnectBrowserViewModel.PersonalDataMissingEvent event, Continuation continuation) {
        // The arity of 2 matches Function2: the receiver scope plus the continuation.
        super(2, continuation);
        this.viewModel = viewModel;
        this.event = event;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PersonalDataMissingAction(this.viewModel, this.event, continuation);
    }

    @Override
    public final Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return ((PersonalDataMissingAction) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine is resumed with a failure, this rethrows it, so nothing is posted.
        ResultKt.throwOnFailure(result);
        this.viewModel.authorizeEvents.setValue(new ConsumableEvent<>(new TConnectBrowserViewModel.TConnectAuthorizeEvent(this.event.data)));
        return Unit.INSTANCE;
    }
}
