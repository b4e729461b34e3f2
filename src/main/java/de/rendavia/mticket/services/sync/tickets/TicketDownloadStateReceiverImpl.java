/*
 * Forwards each TicketDownloadState to the registered listeners on the main thread. sync picks one
 * UpdateState lambda per subclass and runs it with withContext on Dispatchers.getMain(), so the
 * listener calls happen on the main dispatcher while the caller suspends.
 */
package de.rendavia.mticket.services.sync.tickets;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import app.core.TicketSyncService;
import kotlin.Unit;

public final class TicketDownloadStateReceiverImpl implements TicketSyncService {
    @Override // app.core.TicketSyncService
    public final Object sync(TicketDownloadState state, Continuation<? super Unit> continuation) {
        // The subclass checks come first because the three per-ticket states are told apart by
        // type, while AllFinished is matched against its single instance.
        if (state instanceof TicketDownloadState.Error) {
            Object result = BuildersKt.withContext(Dispatchers.getMain(), new UpdateStateErrorLambda(state, null), continuation);
            // If withContext suspends, its marker must be returned as is so that the caller is
            // resumed later; otherwise the call has already finished and Unit is returned.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
            return Unit.INSTANCE;
        }
        if (state instanceof TicketDownloadState.InProgress) {
            Object result = BuildersKt.withContext(Dispatchers.getMain(), new UpdateStateInProgressLambda(state, null), continuation);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
            return Unit.INSTANCE;
        }
        if (state instanceof TicketDownloadState.Success) {
            Object result = BuildersKt.withContext(Dispatchers.getMain(), new UpdateStateSuccessLambda(state, null), continuation);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
            return Unit.INSTANCE;
        }
        if (Intrinsics.areEqual(state, TicketDownloadState.AllFinished.INSTANCE)) {
            // AllFinished carries no data, so its lambda is built from the arity alone, with no
            // state.
            Object result = BuildersKt.withContext(Dispatchers.getMain(), new UpdateStateAllFinishedLambda(2, null), continuation);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
            return Unit.INSTANCE;
        }
        // Any other state, including null, matches no branch and is dropped without notifying any
        // listener.
        return Unit.INSTANCE;
    }
}
