/*
 * Handles the stopping step of a check-out state machine. On entry it closes the remote call
 * handler, then shuts down scanning, tracking, detection and uploads in sequence on the compute
 * context and tertiary scheduler. Whether shutdown completes or fails, it moves the shared state
 * context to the stopped state when allowed, otherwise to deactivated, and then notifies the
 * callback.
 */
package app.core

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.rxCompletable
import javax.inject.Named
import kotlin.coroutines.CoroutineContext

internal class StoppingState @AssistedInject constructor(
    private val beOutDetection: BeOutDetection,
    private val trackingService: TrackingService,
    private val xiXoBeaconScanner: Startable2,
    private val beaconLeftDetection: BeaconLeftDetection,
    private val xiXoUploadService: UploadService,
    private val geofenceService: GeofenceService,
    private val checkOutAllowanceService: CheckOutAllowanceService,
    private val stateContext: CheckOutStateContext,
    @Assisted
    private val callback: CompletionListener,
    @Assisted
    private val allowed: Boolean,
    private val xiXoEventLogger: EventLogger,
    private val stationTrackingService: IntermediateStopTracker,
    private val schedulers: SchedulerBundle,
    private val dataEconomyService: BeOutSignalChecker,
    private val checkInAndOutService: RemoteCallHandler,
    @Named("Compute") val computeContext: CoroutineContext,
) : State() {
    override val state = StateType.STOPPING

    override fun onEnter() {
        // This runs synchronously before the completable is built, so the handler is closed even
        // if the later shutdown fails.
        checkInAndOutService.close()
        // The block runs as a coroutine in computeContext; its steps run in order, and any
        // exception ends it early and is routed to onError, skipping the remaining steps.
        val disposable = computeContext.let { context ->
            rxCompletable(context) {
                xiXoBeaconScanner.stop()

                // Either job may be null; the safe call then skips cancellation.
                trackingService.scanJob?.cancel()
                checkOutAllowanceService.job?.cancel()
                beaconLeftDetection.stop()
                geofenceService.stop()
                // This drops the tracker's current subscriptions and clears its recording id.
                stationTrackingService.disposables.clear()
                stationTrackingService.recordingId = null

                // The window is awaited before closing, and onErrorComplete swallows a failing
                // close so the later steps still run.
                dataEconomyService.observeWindow().await()
                Completable.fromAction(dataEconomyService::close).onErrorComplete().await()

                beOutDetection.stop()

                // the upload service is stopped last
                xiXoUploadService.stop().onErrorComplete().await()


            }
        }.subscribeOn(schedulers.tertiaryScheduler).subscribeBy(
            onError =
            { throwable: Throwable ->
                xiXoEventLogger.logDeactivationFailed(throwable.toString())
                stateContext.setState(
                    if (allowed) stateContext.stateFactory.stoppedState
                    else stateContext.stateFactory.deactivatedState
                )
                callback.onError(throwable)
            },
            onComplete = {
                stateContext.setState(
                    if (allowed) stateContext.stateFactory.stoppedState
                    else stateContext.stateFactory.deactivatedState
                )
                callback.onComplete()
            }
        )
        // The subscription is kept in the inherited compositeDisposable so it can be disposed
        // together with the state's other subscriptions.
        compositeDisposable.add(disposable)
    }

    /**
     * Callers supply only callback and allowed; Dagger fills in every other constructor argument.
     */
    @AssistedFactory
    interface StoppingStateFactory {
        fun create(callback: CompletionListener, allowed: Boolean): StoppingState
    }
}
