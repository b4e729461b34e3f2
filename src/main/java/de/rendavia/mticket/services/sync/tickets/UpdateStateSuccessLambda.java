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
@DebugMetadata(c = "de.rendavia.mticket.services.sync.tickets.TicketDownloadStateReceiverImpl$updateState$4", f = "TicketDownloadStateReceiverImpl.kt", l = {}, m = "invokeSuspend")
final class UpdateStateSuccessLambda extends SuspendLambda implements Function2 {
    // Only Success states reach this lambda from updateState; the cast below relies on that.
    public final TicketDownloadState $state;

    public UpdateStateSuccessLambda(TicketDownloadState ticketDownloadState, Continuation<? super UpdateStateSuccessLambda> continuation) {
        super(2, continuation);
        this.$state = ticketDownloadState;
    }

    @Override // app.core.SuspendLambda
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UpdateStateSuccessLambda(this.$state, (Continuation) continuation);
    }

    @Override // app.core.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once on a new instance bound to the supplied continuation.
        return ((UpdateStateSuccessLambda) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.core.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value before any navigator sees the ticket id.
        ResultKt.throwOnFailure(obj);
        // Each registered navigator is told in turn; an empty list leaves nothing to do.
        Iterator it = LibraryInternal.ticketNavigators.iterator();
        while (it.hasNext()) {
            ((TicketNavigator) it.next()).showMessage(((TicketDownloadState.Success) this.$state).ticketId);
        }
        return Unit.INSTANCE;
    }
}
