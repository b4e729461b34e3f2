/*
 * Runs on the main dispatcher for an Error state and hands that ticket's id to every listener in
 * LibraryInternal.accountListeners through openUrl. The state is captured in $state when sync
 * builds the lambda. create copies it into each new instance, and invoke runs that copy's
 * invokeSuspend at once with Unit.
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
@DebugMetadata(c = "de.rendavia.mticket.services.sync.tickets.TicketDownloadStateReceiverImpl$updateState$2", f = "TicketDownloadStateReceiverImpl.kt", l = {}, m = "invokeSuspend")
final class UpdateStateErrorLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    // Must be a TicketDownloadState.Error; the casts in invokeSuspend would throw otherwise. sync
    // only builds this lambda after an instanceof Error check.
    public final TicketDownloadState $state;

    public UpdateStateErrorLambda(TicketDownloadState ticketDownloadState, Continuation<Object> continuation) {
        super(2, continuation);
        this.$state = ticketDownloadState;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Passes $state on so the new instance reports the same ticket.
        return (Continuation<Unit>) (Continuation) new UpdateStateErrorLambda(this.$state, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((UpdateStateErrorLambda) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value is a failure, it is rethrown before any listener is called.
        ResultKt.throwOnFailure(obj);
        Iterator it = LibraryInternal.accountListeners.iterator();
        while (it.hasNext()) {
            TicketNavigator ticketNavigator = (TicketNavigator) it.next();
            // The fields are read again from $state on each pass through the loop; every listener
            // is given the same ticket id.
            String ticketId = ((TicketDownloadState.Error) this.$state).ticketId;
            int statusCode = ((TicketDownloadState.Error) this.$state).statusCode;
            ticketNavigator.openUrl(ticketId);
        }
        return Unit.INSTANCE;
    }
}
