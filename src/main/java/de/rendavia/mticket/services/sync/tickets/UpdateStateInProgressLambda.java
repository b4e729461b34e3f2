/*
 * Runs on the main dispatcher for an InProgress state and passes that ticket's id to showError on
 * every listener in LibraryInternal.accountListeners. The state is captured in $state and copied
 * by create into each fresh instance. invoke then runs that instance's invokeSuspend immediately
 * with Unit.
 */
package de.rendavia.mticket.services.sync.tickets;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import app.core.LibraryInternal;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.core.TicketNavigator;
import kotlin.Unit;

import java.util.Iterator;
import kotlin.ResultKt;

/* compiled from: TicketDownloadStateReceiverImpl.kt */
@DebugMetadata(c = "de.rendavia.mticket.services.sync.tickets.TicketDownloadStateReceiverImpl$updateState$3", f = "TicketDownloadStateReceiverImpl.kt", l = {}, m = "invokeSuspend")
final class UpdateStateInProgressLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    // Must be a TicketDownloadState.InProgress, because invokeSuspend casts it. sync builds this
    // lambda only after an instanceof InProgress check.
    public final TicketDownloadState $state;

    public UpdateStateInProgressLambda(TicketDownloadState ticketDownloadState, Continuation<Object> continuation) {
        super(2, continuation);
        this.$state = ticketDownloadState;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each run gets a new instance carrying the same state and bound to the given
        // continuation.
        return (Continuation<Unit>) (Continuation) new UpdateStateInProgressLambda(this.$state, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((UpdateStateInProgressLambda) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here before any listener is reached.
        ResultKt.throwOnFailure(obj);
        Iterator it = LibraryInternal.accountListeners.iterator();
        // With no listeners registered, nothing is called and Unit is returned.
        while (it.hasNext()) {
            ((TicketNavigator) it.next()).showError(((TicketDownloadState.InProgress) this.$state).ticketId);
        }
        return Unit.INSTANCE;
    }
}
