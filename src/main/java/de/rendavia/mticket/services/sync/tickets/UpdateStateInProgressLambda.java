package de.rendavia.mticket.services.sync.tickets;

import app.core.Continuation;
import app.core.CoroutineScope;
import app.core.CoroutineSingletons;
import app.core.CoroutineUtils;
import app.core.DebugMetadata;
import app.core.Function2;
import app.core.LibraryInternal;
import app.core.SuspendLambda;
import app.core.TicketNavigator;
import app.core.Unit;

import java.util.Iterator;
import kotlin.ResultKt;

/* compiled from: TicketDownloadStateReceiverImpl.kt */
@DebugMetadata(c = "de.rendavia.mticket.services.sync.tickets.TicketDownloadStateReceiverImpl$updateState$3", f = "TicketDownloadStateReceiverImpl.kt", l = {}, m = "invokeSuspend")
final class UpdateStateInProgressLambda extends SuspendLambda implements Function2 {
    // updateState passes only InProgress states here; any other state would fail the cast below.
    public final TicketDownloadState $state;

    public UpdateStateInProgressLambda(TicketDownloadState ticketDownloadState, Continuation<? super UpdateStateInProgressLambda> continuation) {
        super(2, continuation);
        this.$state = ticketDownloadState;
    }

    @Override // app.core.SuspendLambda
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UpdateStateInProgressLambda(this.$state, (Continuation) continuation);
    }

    @Override // app.core.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Creates a new instance for this continuation and runs its body immediately.
        return ((UpdateStateInProgressLambda) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.core.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before any navigator is called.
        ResultKt.throwOnFailure(obj);
        // Notifies every registered navigator in order; an empty list means no effect.
        Iterator it = LibraryInternal.ticketNavigators.iterator();
        while (it.hasNext()) {
            ((TicketNavigator) it.next()).showError(((TicketDownloadState.InProgress) this.$state).ticketId);
        }
        return Unit.INSTANCE;
    }
}
