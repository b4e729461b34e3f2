/*
 * Runs on the main dispatcher for a Success state and passes that ticket's id to showMessage on
 * every listener in LibraryInternal.accountListeners. $state is captured at construction and
 * copied by create, and invoke runs the new instance's invokeSuspend at once with Unit. The body
 * never suspends.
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
@DebugMetadata(c = "de.rendavia.mticket.services.sync.tickets.TicketDownloadStateReceiverImpl$updateState$4", f = "TicketDownloadStateReceiverImpl.kt", l = {}, m = "invokeSuspend")
final class UpdateStateSuccessLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    // Must be a TicketDownloadState.Success, which sync checks with instanceof before building
    // this lambda; any other type would fail the cast in invokeSuspend.
    public final TicketDownloadState $state;

    public UpdateStateSuccessLambda(TicketDownloadState ticketDownloadState, Continuation<Object> continuation) {
        super(2, continuation);
        this.$state = ticketDownloadState;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Keeps the same state for the new instance, so every listener sees the same ticket id.
        return (Continuation<Unit>) (Continuation) new UpdateStateSuccessLambda(this.$state, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((UpdateStateSuccessLambda) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result before any listener is notified.
        ResultKt.throwOnFailure(obj);
        Iterator it = LibraryInternal.accountListeners.iterator();
        while (it.hasNext()) {
            ((TicketNavigator) it.next()).showMessage(((TicketDownloadState.Success) this.$state).ticketId);
        }
        return Unit.INSTANCE;
    }
}
