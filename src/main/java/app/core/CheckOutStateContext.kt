package app.core

import android.content.SharedPreferences
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import timber.log.Timber

@OptIn(ExperimentalCoroutinesApi::class)
class CheckOutStateContext(
    val stateFactory: StateMachineFactory,
    val sharedPreferences: SharedPreferences,
    val rxSchedulers: SchedulerBundle,
    val xiXoEventLogger: EventLogger,
    val getCheckOutLocationUseCase: GetCheckOutLocationUsecase,
) : EventListener2 {

    var checkOutJob: Disposable? = null

    val pendingCallbacks = ArrayList<Any?>()
    val pendingRequests = ArrayList<Any?>()

    /**
     * The initial state is read once at construction; later states arrive only through
     * setState.
     */
    val stateFlow = MutableStateFlow<State>(stateFactory.notInitializedStateProvider.get())

    /**
     * Emits the values of the flow that the current state provides through [State.busyFlow].
     */
    val isBusyFlow: Flow<Boolean> = stateFlow
        .flatMapLatest { it.busyFlow() }
        .distinctUntilChanged()

    /**
     * Emits the life cycle state of every state that the state flow holds.
     */
    val lifeCycleStateFlow = stateFlow
        .map { it.lifeCycleState() }

    init {
        // The resulting flow is built but never collected.
        stateFlow.flatMapLatest { it.locationsFlow() }
    }

    /**
     * Convenience method for accessing the current state from the state flow.
     *
     * @return The current value held by the StateFlow.
     */
    fun currentState(): State = stateFlow.value

    /**
     * Switches to a new state, persists its life cycle state and announces a change of the life cycle state.
     *
     * @param state The new state to transition to.
     */
    fun setState(state: State) {
        Timber.d("setState(state: %s)", state::class.simpleName)
        // Locking on stateFlow keeps exit, persist, swap and enter of one transition from
        // interleaving with another call.
        synchronized(stateFlow) {
            val newLifeCycleState = state.lifeCycleState()
            // Read before stateFlow.value is replaced; after the assignment currentState() returns
            // the new state.
            val oldLifeCycleState = currentState().lifeCycleState()

            // Perform exit callback for the current state before transitioning
            currentState().onExit()

            // Persist the new life cycle state
            sharedPreferences.edit().putInt("CIBO_LIFE_CYCLE_STATE", newLifeCycleState.ordinal).apply()

            // Update the state flow with the new state
            stateFlow.value = state

            // Notify about the life cycle state change if needed
            if (oldLifeCycleState != newLifeCycleState) {
                // Posted to the main scheduler, so listeners run asynchronously and only when the
                // life cycle value actually changed.
                rxSchedulers.tertiaryScheduler.scheduleDirect(
                    TaskRunnable5(
                        this@CheckOutStateContext,
                        oldLifeCycleState,
                        newLifeCycleState,
                        2
                    )
                )
            }

            // Perform enter callback for the new state
            currentState().onEnter()
        }
    }

    /**
     * Requests the last location, adds it to the given event and hands the result to the current state.
     * A request that is still running is disposed first. If the location request fails, the event is
     * handed on without a new location.
     *
     * @param event The event to be processed.
     */
    override fun onEvent(event: CheckOutParameters) {
        xiXoEventLogger.log(LogLevel.DEBUG, "CheckOut", "beOut triggered")

        // Disposing the running request means only the latest event's result is handed to a state.
        checkOutJob?.dispose()

        // The chain runs on the io scheduler, and state handling is observed on main. A location
        // failure is logged and then replaced by the unchanged event, so handle still runs.
        checkOutJob = (getCheckOutLocationUseCase.uploadFlow(false) as Single<GeoCoordinates>)
            .doOnSubscribe { xiXoEventLogger.logRequestLastLocation() }
            .doOnSuccess { xiXoEventLogger.logLastLocationReceived() }
            .doOnError { throwable ->
                xiXoEventLogger.log(LogLevel.ERROR, "CheckOut", "last location request failed: $throwable")
            }
            .map<CheckOutParameters>(LocationMapper(event))
            .onErrorReturnItem(event)
            .flatMapCompletable { parameters ->
                val completable = currentState().handle(parameters).observeOn(rxSchedulers.tertiaryScheduler)
                // currentState() is read when the location arrives, not when onEvent was called,
                // so a transition in between changes which state handles the event.
                completable.doOnComplete(DispatchTask(this@CheckOutStateContext, parameters, 0)::run)
            }
            .subscribeOn(rxSchedulers.primaryScheduler)
            .subscribe({ }, { throwable ->
                xiXoEventLogger.log(LogLevel.ERROR, "CheckOut", "check-out handling failed: $throwable")
            })
    }

    class LocationMapper(private val mapper: CheckOutParameters) : Function<GeoCoordinates, CheckOutParameters> {
        override fun apply(location: GeoCoordinates): CheckOutParameters {
            // Keeps the action name and timestamp of the original event and sets the new location.
            return CheckOutParameters(mapper.actionName, mapper.timestamp, location)
        }
    }
}
