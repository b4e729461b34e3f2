/*
 * Runs the STARTING step of the check-out state machine. On entry it reads stored check-in
 * information on the I/O context, starts every detection, tracking and upload service with it, and
 * then switches the shared state context to the started or the stopping state. The work runs as an
 * Rx Single subscribed on the primary scheduler, and its subscription is added to the state's
 * compositeDisposable. On success the caller's CompletionListener completes; on failure the
 * stopping state gets a listener that reports the original error to that caller.
 */
package app.core

import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.rx3.rxSingle
import kotlinx.coroutines.withContext

internal class StartingState(
    private val beOutDetection: BeOutDetection,
    private val trackingService: TrackingService,
    private val xiXoBeaconScanner: Startable2,
    private val beaconLeftDetection: BeaconLeftDetection,
    private val xiXoUploadService: UploadService,
    private val geofenceService: GeofenceService,
    private val checkOutAllowanceService: CheckOutAllowanceService,
    private val stateContext: CheckOutStateContext,
    private val isBackgroundStart: Boolean,
    @JvmField val callback: CompletionListener,
    private val xiXoEventLogger: EventLogger,
    private val stationTrackingService: IntermediateStopTracker,
    private val dataEconomyService: BeOutSignalChecker,
    private val rxSchedulers: SchedulerBundle,
    private val checkInInformationRepository: Repository,
    private val computeContext: CoroutineContext,
    private val ioContext: CoroutineContext,
) : State() {

    override val state = StateType.STARTING

    companion object {
        @JvmField val TAG = StartingState::class.simpleName!!
    }

    override fun onEnter() {
        // Runs the start sequence in a coroutine on computeContext and exposes it as a Single
        // whose value is the loaded check-in information.
        val disposable = rxSingle(computeContext) {
                // If the local store is missing, the Single fails before any service starts, so
                // the error handler moves to the stopping state.
                val checkInInformation = withContext(ioContext) {
                    checkInInformationRepository.localStore
                        ?: throw IllegalStateException("check-in information missing")
                }

                dataEconomyService.inhibited = true

                beOutDetection.start(checkInInformation, stateContext)

                geofenceService.start()

                checkOutAllowanceService.start()

                trackingService.start(checkInInformation)

                xiXoBeaconScanner.start()

                beaconLeftDetection.start()

                xiXoUploadService.start()

                stationTrackingService.startTracking(checkInInformation.recordingId)

                // Becoming the Single's value lets the success handler pass this record to the
                // started state.
                checkInInformation
            }.subscribeOn(rxSchedulers.primaryScheduler).subscribeBy(
            { ex ->
                xiXoEventLogger.logAppMessage(ex.toString())
                stateContext.setState(
                    stateContext.stateFactory.stoppingStateFactory.create(
                        StartingError(this@StartingState, ex), isBackgroundStart
                    )
                )
            },
            { checkInInformation ->
                stateContext.setState(
                    stateContext.stateFactory.startedStateFactory.create(checkInInformation, isBackgroundStart)
                )

                callback.onComplete()
            }
        )

        compositeDisposable.add(disposable)
    }

    /**
     * Passed to the stopping state, so the original caller sees onError with the start failure
     * whether stopping completes or fails, and never onComplete.
     */
    private class StartingError(private val state: StartingState, private val error: Throwable) : CompletionListener {
        override fun onComplete() {
            state.callback.onError(error)
        }

        override fun onError(t: Throwable) {
            state.callback.onError(error)
        }
    }

    interface StartingStateFactory {
        fun create(
            callback: CompletionListener,
            isBackgroundStart: Boolean
        ): StartingState
    }
}
