package app.core

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf

/**
 * One state of the check-in state machine held by [CheckOutStateContext]. The context calls
 * [onEnter] after making a state current and [onExit] before replacing it; the operations that
 * a state does not support report an [IllegalStateException] to their callback.
 */
abstract class State {

    abstract val state: StateType

    /**
     * Subscriptions of this state; cleared when the state is left.
     */
    val compositeDisposable = CompositeDisposable()

    fun lifeCycleState(): StateType = state

    open fun onEnter() {
    }

    open fun onExit() {
        dispose()
    }

    open fun dispose() {
        compositeDisposable.clear()
    }

    open fun busyFlow(): Flow<Boolean> = flowOf(false)

    open fun locationsFlow(): Flow<List<Coordinates>> = emptyFlow()

    open val isCheckOutAllowed: Flow<Boolean>
        get() = flowOf(false)

    /**
     * Handles a check-out event (be-out, geofence exit, fraud); states that are not checked in
     * ignore it.
     */
    open fun handle(parameters: CheckOutParameters): Completable = Completable.complete()

    open fun selectTariff(tariffSelection: TariffSelection, callback: CompletionListener) {
        callback.onError(notAllowed("selectTariff"))
    }

    open fun fetchTravelReadiness(callback: TravelReadinessCallback) {
        callback.onError(notAllowed("fetchTravelReadiness"))
    }

    open fun checkOut(actionName: ActionName, callback: CheckInCallback) {
        callback.onError(notAllowed("checkOut"))
    }

    open fun checkOutByTrigger(trigger: CheckOutTrigger, callback: CheckInCallback) {
        callback.onError(notAllowed("checkOutByTrigger"))
    }

    open fun cancel(cancelHandler: CheckInCallback) {
        cancelHandler.onError(notAllowed("cancel"))
    }

    open fun deactivate(callback: CheckInCallback) {
        callback.onError(notAllowed("deactivate"))
    }

    open fun bindAdapter(parameters: CiBoCheckInParameters, callback: StoreOperations) {
        callback.onError(notAllowed("checkIn"))
    }

    open fun setModel(tariffSelection: TariffSelection, callback: CheckInCallback) {
        callback.onError(notAllowed("setModel"))
    }

    open fun setErrorHandler(callback: CompletionListener) {
        callback.onError(notAllowed("setErrorHandler"))
    }

    open suspend fun syncState() {
    }

    open fun reloadState() {
    }

    open suspend fun markCurrentTravelPermissionViewed() {
    }

    open fun startForegroundService() {
    }

    open fun onForeground() {
    }

    private fun notAllowed(operation: String) =
        IllegalStateException("$operation not possible in state $state")
}
