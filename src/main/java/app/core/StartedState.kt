/*
 * Implements the STARTED state. It exposes this check-in's locations and check-out allowance as
 * flows, and it bridges suspend service calls into Rx chains that subscribe on the primary
 * scheduler and call back on the tertiary one. Every check-out path, whether from a trigger,
 * deactivation or the travel-permission watch, goes through checkOutByTrigger and then checkOut,
 * which moves the state context to a checking-out state. startForegroundService starts the
 * keep-alive service and a watch held in its own SerialDisposable, which dispose clears before the
 * base state's cleanup.
 */
package app.core

import android.content.Context
import android.content.Intent
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.SerialDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.coroutines.rx3.rxSingle
import timber.log.Timber

internal class StartedState(
    private val geoPositionRepository: TransactionRepository,
    val stateContext: CheckOutStateContext,
    val checkInAndOutService: RemoteCallHandler,
    private val travelReadinessService: TravelReadinessService,
    private val checkOutAllowanceService: CheckOutAllowanceService,
    private val rxSchedulers: SchedulerBundle,
    private val context: Context,
    val eventLogger: EventLogger,
    private val checkInInformationRepository: Repository,
    private val xiXoKeepAliveServiceStateTracker: KeepAliveStateTracker,
    private val checkInInformation: CheckInInformation,
    val checkInAllowed: Boolean
) : State() {
    interface Factory {
        fun create(
            checkInInformation: CheckInInformation,
            checkInAllowed: Boolean
        ): StartedState
    }

    /**
     * Holds only the travel-permission watch; set disposes any earlier subscription, so calling
     * startForegroundService again leaves a single watch running.
     */
    private val disposables: SerialDisposable = SerialDisposable()

    override val state: StateType = StateType.STARTED

    override fun locationsFlow(): Flow<List<Coordinates>> {
        // Keyed by the recording id, so only this check-in's coordinates are observed.
        return geoPositionRepository.observeByKey(checkInInformation.recordingId)
    }

    /**
     * The callback is driven from doOn operators while subscribe gets empty handlers, so an error
     * reaches onError without going to the global Rx error handler. Disposing compositeDisposable
     * before a result arrives calls onCancelled instead.
     */
    override fun fetchTravelReadiness(callback: TravelReadinessCallback) {
        compositeDisposable.add(
            rxSingle { travelReadinessService.getCurrentTravelPermission() }
                .subscribeOn(rxSchedulers.primaryScheduler)
                .observeOn(rxSchedulers.tertiaryScheduler)
                .doOnSuccess { travelReadiness -> callback.onSuccess(travelReadiness) }
                .doOnError { throwable -> callback.onError(throwable) }
                .doOnDispose { callback.onCancelled() }
                .subscribe({}, {})
        )
    }

    override fun checkOut(actionName: ActionName, callback: CheckInCallback) {
        eventLogger.log(level = LogLevel.NOTICE, domain = "CiBo", message = "checkOut started")
        // The context switches to the new checking-out state at once; the outcome arrives later
        // through the listener, which logs success or failure before forwarding to the caller.
        stateContext.setState(
            stateContext.stateFactory.checkingOutStateFactory.create(
                object : CompletionListener {
                    override fun onError(error: Throwable) {
                        eventLogger.log(
                            level = LogLevel.NOTICE,
                            domain = "CiBo",
                            message = "checkOutFailed: ${error.message}"
                        )
                        callback.onError(error)
                    }

                    override fun onComplete() {
                        eventLogger.log(
                            level = LogLevel.NOTICE,
                            domain = "CiBo",
                            message = "checkOutSuccess"
                        )
                        callback.onComplete()
                    }
                },
                checkInInformation,
                actionName,
                checkInAllowed
            )
        )
    }

    override fun selectTariff(tariffSelection: TariffSelection, callback: CompletionListener) {
        // Same threading as fetchTravelReadiness: the suspend call runs on the primary scheduler
        // and the callback fires on the tertiary one.
        compositeDisposable += rxCompletable { travelReadinessService.setTariffSelection(tariffSelection) }
            .subscribeOn(rxSchedulers.primaryScheduler)
            .observeOn(rxSchedulers.tertiaryScheduler)
            .subscribeBy(
                onError = {
                    callback.onError(it)
                },
                onComplete = {
                    callback.onComplete()
                }
            )
    }

    override val isCheckOutAllowed: Flow<Boolean>
        get() = checkOutAllowanceService.isCheckOutAllowedFlow(
            checkInInformation = checkInInformation
        )

    override suspend fun markCurrentTravelPermissionViewed() {
        // Logging and the repository fetch run concurrently; coroutineScope returns once both
        // finish, and a failure in one cancels the other and is rethrown.
        coroutineScope {
            launch {
                eventLogger.logSuspending(
                    tag = "TicketView",
                    message = "ticket details viewed"
                )
            }
            launch {
                checkInInformationRepository.fetchData(checkInInformation.recordingId)
            }
        }
    }

    /**
     * Registers the listener on the primary scheduler and disposes this state only after that
     * completes, ending its Rx work including the watch; on error nothing is disposed.
     */
    override fun handle(checkOutDetails: CheckOutParameters): Completable {
        return Completable.fromAction { checkInAndOutService.setListener(checkOutDetails) }
            .subscribeOn(rxSchedulers.primaryScheduler).observeOn(rxSchedulers.tertiaryScheduler)
            .doOnComplete { dispose() }
    }

    override fun deactivate(callback: CheckInCallback) {
        // Checks out first with the DEACTIVATION trigger. On success it calls deactivate on
        // whatever state the context holds at that moment, not on this object; errors go straight
        // to the caller.
        checkOutByTrigger(
            trigger = CheckOutTrigger.DEACTIVATION,
            callback = object : CheckInCallback {
                override fun onError(error: Throwable) {
                    callback.onError(error)
                }

                override fun onComplete() {
                    stateContext.currentState().deactivate(callback = callback)
                }
            }
        )
    }

    override fun checkOutByTrigger(trigger: CheckOutTrigger, callback: CheckInCallback) {
        // Button and swipe share one analytics event, assisted check-out has its own, and
        // deactivation logs nothing here.
        when (trigger) {
            CheckOutTrigger.CHECK_OUT_BUTTON, CheckOutTrigger.CHECK_OUT_SWIPE -> {
                eventLogger.logCheckout()
            }

            CheckOutTrigger.CHECK_OUT_ASSISTED -> {
                eventLogger.logAssistedCheckout()
            }

            CheckOutTrigger.DEACTIVATION -> {
            }
        }
        checkOut(
            actionName = when (trigger) {
                CheckOutTrigger.CHECK_OUT_BUTTON -> ActionName.CHECK_OUT
                CheckOutTrigger.CHECK_OUT_SWIPE -> ActionName.FALLBACK_CHECK_OUT
                CheckOutTrigger.CHECK_OUT_ASSISTED -> ActionName.ASSISTED_CHECK_OUT
                CheckOutTrigger.DEACTIVATION -> ActionName.DEACTIVATION
            },
            callback = callback
        )
    }

    override fun startForegroundService() {
        Timber.d("start foreground XiXoKeepAliveService")
        // Either outcome of the watch below runs a DEACTIVATION check-out with
        // DeactivationErrorCallback, so a failed check-out is only logged and nothing further
        // happens on success.
        context.startForegroundService(Intent(context, XiXoKeepAliveService::class.java))
        // The check-in is deactivated when the travel permission watch fails or sees it end
        disposables.set(
            rxCompletable { travelReadinessService.watchTravelPermissionEndForDeactivation() }.subscribeBy(
                onComplete = {
                    checkOutByTrigger(
                        trigger = CheckOutTrigger.DEACTIVATION,
                        callback = DeactivationErrorCallback(this)
                    )
                },
                onError = {
                    checkOutByTrigger(
                        trigger = CheckOutTrigger.DEACTIVATION,
                        callback = DeactivationErrorCallback(this)
                    )
                }
            )
        )
    }

    override fun dispose() {
        // A disposed SerialDisposable also disposes anything set on it later, so the watch cannot
        // be restarted on this state.
        disposables.dispose()
        super.dispose()
    }

    override fun onForeground() {
        // Only a FOREGROUND_FAILED status restarts the service; any other status leaves it alone.
        if (xiXoKeepAliveServiceStateTracker.stateFlow.value == ServiceStatus.FOREGROUND_FAILED) {
            Timber.d("onForeground: start foreground XiXoKeepAliveService")
            context.startForegroundService(Intent(context, XiXoKeepAliveService::class.java))
        }
    }

    /**
     * Serves automatic deactivation, where no caller waits for the result: failure is logged at
     * ERROR level and completion is ignored.
     */
    class DeactivationErrorCallback(
        private val startedState: StartedState
    ) : CheckInCallback {
        override fun onError(error: Throwable) {
            startedState.eventLogger.log(
                level = LogLevel.ERROR,
                domain = "TravelPermission",
                message = "Could not deactivate after travel permission became invalid in STARTED state"
            )
        }

        override fun onComplete() {
        }
    }
}
