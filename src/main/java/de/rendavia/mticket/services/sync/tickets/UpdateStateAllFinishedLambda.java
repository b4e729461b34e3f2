/*
 * Runs on the main dispatcher once the whole download run is finished, and calls close() on every
 * listener in LibraryInternal.accountListeners. invoke builds a fresh copy through create and runs
 * invokeSuspend straight away with Unit. The body never suspends, so it completes in a single
 * step.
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
@DebugMetadata(c = "de.rendavia.mticket.services.sync.tickets.TicketDownloadStateReceiverImpl$updateState$5", f = "TicketDownloadStateReceiverImpl.kt", l = {}, m = "invokeSuspend")
final class UpdateStateAllFinishedLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    // Not meant to be called; always throws.
    public UpdateStateAllFinishedLambda() {
        super(0, null);
        throw null;
    }

    public UpdateStateAllFinishedLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each invocation gets its own instance, bound to the continuation passed in.
        return (Continuation<Unit>) (Continuation) new UpdateStateAllFinishedLambda(2, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((UpdateStateAllFinishedLambda) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value holds a failure, it is rethrown here and no listener is closed.
        ResultKt.throwOnFailure(obj);
        // With no listeners registered, the loop does nothing and the lambda still returns Unit.
        Iterator it = LibraryInternal.accountListeners.iterator();
        while (it.hasNext()) {
            ((TicketNavigator) it.next()).close();
        }
        return Unit.INSTANCE;
    }
}
