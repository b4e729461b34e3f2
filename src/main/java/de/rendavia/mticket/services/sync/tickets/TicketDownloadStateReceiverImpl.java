package de.rendavia.mticket.services.sync.tickets;

import app.core.ContinuationImpl;
import app.core.CoroutineBuilders;
import app.core.CoroutineSingletons;
import app.core.Dispatcher;
import app.core.DispatcherProvider;
import app.core.Intrinsics;
import app.core.MainDispatcher;
import app.core.TicketSyncService;
import app.core.Unit;

/**
 * Routes each download state to its navigator lambda, run on the main dispatcher.
 */
public final class TicketDownloadStateReceiverImpl implements TicketSyncService {
    @Override // app.core.TicketSyncService
    public final Object updateState(TicketDownloadState state, ContinuationImpl continuation) {
        if (state instanceof TicketDownloadState.Error) {
            Dispatcher dispatcher = DispatcherProvider.dispatcher;
            // Switches to the main dispatcher; a suspended marker is passed up so the caller
            // resumes later.
            Object result = CoroutineBuilders.withContext(continuation, MainDispatcher.dispatcher, new UpdateStateErrorLambda(state, null));
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
            // Reached when the main-thread work finished without suspending.
            return Unit.INSTANCE;
        }
        if (state instanceof TicketDownloadState.InProgress) {
            Dispatcher dispatcher = DispatcherProvider.dispatcher;
            Object result = CoroutineBuilders.withContext(continuation, MainDispatcher.dispatcher, new UpdateStateInProgressLambda(state, null));
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
            return Unit.INSTANCE;
        }
        if (state instanceof TicketDownloadState.Success) {
            Dispatcher dispatcher = DispatcherProvider.dispatcher;
            Object result = CoroutineBuilders.withContext(continuation, MainDispatcher.dispatcher, new UpdateStateSuccessLambda(state, null));
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
            return Unit.INSTANCE;
        }
        // AllFinished carries no data, so equality with the singleton is enough.
        if (Intrinsics.areEqual(state, TicketDownloadState.AllFinished.INSTANCE)) {
            Dispatcher dispatcher = DispatcherProvider.dispatcher;
            Object result = CoroutineBuilders.withContext(continuation, MainDispatcher.dispatcher, new UpdateStateAllFinishedLambda(2, null));
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
            return Unit.INSTANCE;
        }
        // Any state outside the four known kinds is ignored and still reports completion.
        return Unit.INSTANCE;
    }
}
