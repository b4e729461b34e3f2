/*
 * Derives dashboard UI state from reactive sources. Slider flags come from the check-in state, a
 * pending check-out cancellation, user or station data and the check-in trigger. Service messages
 * merge the base class list with data-state messages, and the station name comes from the first
 * service-info entry. Small Flow and FlowCollector adapters each wrap one upstream flow and map
 * every value to a Boolean or a MessageBox list; each collect starts its own upstream collection.
 * Timer callbacks resume a suspended continuation with an Instant, or with null when the timer
 * stops.
 */
package app.core

import timber.log.Timber
import android.content.res.Configuration
import androidx.lifecycle.LiveData
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import java.time.Clock
import java.time.Instant
import kotlin.coroutines.resume
import kotlin.jvm.functions.Function0
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform

/**
 * The first constructor takes what XixoDashboardViewModelFactory passes, in its order; the second
 * hands the configuration, clock, timer service and scope to the dashboard base class.
 */
class XixoDashboardViewModel : DashboardViewModel<AppState, MainState, CustomerDataRequest.DataState, DashboardAction.DataStateAction> {

    constructor(
        stateStore: StateStore,
        errorLogger: ErrorTypeLogger,
        sessionRepository: SessionRepository,
        optionsFactory: JourneyOptionsPresenter.Factory,
        paymentActionListener: PaymentActionListener,
        paymentControlEnabled: Boolean,
        settingsRepository: SettingsRepository,
        timeProvider: TimeProvider,
        tenantConfig: TenantConfig,
        asyncDataSource: AsyncDataSource<DataItem>,
        presenter: XiXoTicketOverviewPresenter,
        remoteConfigRepository: ConfigRepository,
        permissionTitleProvider: PermissionTitleProvider,
    ) : super()

    /**
     * AppState() starts the base class with a default MainState.
     */
    constructor(
        configLiveData: LiveData<Configuration>,
        clock: Clock,
        timerService: TimerService,
        mainCoroutineScope: MainCoroutineScope,
    ) : super(
        AppState(),
        clock,
        timerService,
        configLiveData,
        mainCoroutineScope,
    )

    /**
     * Holds a pending check-out cancellation job or null; only whether it is null reaches
     * internalSliderState, where non-null clears the third slider flag for ordinals 0, 2 and 6.
     */
    private val checkOutCancellation = MutableStateFlow<Deferred<Unit>?>(null)

    companion object {
        private val STOPPING_DELAY = 15.seconds
    }

    // Emits false at once; after a STOPPING state has lasted for STOPPING_DELAY, emits true.
    internal suspend fun isLongStoppingStateMapper(state: CheckInState, collector: FlowCollector<Boolean>) {
        collector.emit(false)
        // Any state other than STOPPING ends here after the single false, so only STOPPING can
        // produce true; if the calling coroutine is cancelled during the delay, the true is never
        // emitted.
        if (state != CheckInState.STOPPING) return
        delay(STOPPING_DELAY)
        collector.emit(true)
    }

    /**
     * combine emits only after all four sources have produced a value, then again on any change;
     * the third input is true when hasUserData or hasStation is true, and the fourth is
     * internalDoCheckIn, named stationInfo in the lambda.
     */
    internal val internalSliderState = combine(
        checkInState,
        checkOutCancellation.map { it != null },
        hasUserData
            .combine(hasStation) { b1, b2 -> b1 || b2 },
        internalDoCheckIn,
    ) { state, checkOutCancel, userInfo, stationInfo ->
        internalSliderStateMapper(state, checkOutCancel, userInfo, stationInfo)
    }

    private fun internalSliderStateMapper(
        state: CheckInState,
        checkOutCancel: Boolean,
        userInfo: Boolean,
        stationInfo: Boolean
    ) = when {
        // When the fourth input is true and the state is not checked in, the slider is empty
        // whatever the ordinal; otherwise the ordinal picks the flags.
        stationInfo && !state.isCheckedIn() -> SliderState2.EMPTY
        else -> when (state.ordinal) {
            // For example, ordinal 6 with a cancellation pending gives (true, false, false,
            // false), and without one gives (true, false, true, false).
            0,
            6 -> SliderState2(true, false, !checkOutCancel, false)
            1 -> SliderState2(true, true, false, false)
            // Ordinal 2 also needs the combined user-or-station flag; with userInfo false it
            // yields EMPTY, with userInfo true and no pending cancellation it yields (true, true,
            // true, false).
            2 -> if (userInfo) SliderState2(true, true, !checkOutCancel, false) else SliderState2.EMPTY
            3 -> SliderState2(true, false, false, true)
            4,
            5,
            7,
            8 -> SliderState2.EMPTY
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override val stationNameFlow: Flow<StationName> =
        StationNameFlow(stationInfoFlow)

    /**
     * Base class messages come first, then those of the current data state; for example [A] and
     * [B, C] give [A, B, C], and nothing is emitted until both sources have emitted once.
     */
    override val serviceMessageFlow: Flow<List<MessageBox>> = CombineFlow(
        arrayOf(
            super.serviceMessageFlow,
            dataStateFlow.transform { emit(it.messages) },
        )
    )

    /**
     * Emits the service name of the first entry of the service info list, or `null` if the
     * list is empty.
     */
    private class StationNameFlow(
        private val stationInfoFlow: Flow<List<ServiceNameInfo>>,
    ) : Flow<StationName> {
        override suspend fun collect(collector: FlowCollector<StationName>) {
            // Each collect wraps the downstream collector anew, so every collector drives its own
            // collection of stationInfoFlow.
            stationInfoFlow.collect(StationNameCollector(collector))
        }

        private class StationNameCollector(
            private val collector: FlowCollector<StationName>,
        ) : FlowCollector<List<ServiceNameInfo>> {
            override suspend fun emit(value: List<ServiceNameInfo>) {
                collector.emit(StationName(value.firstOrNull()?.serviceName))
            }
        }
    }

    data class AppState(
        val mainState: MainState = MainState(),
    ) : DashboardState<MainState>()

    /**
     * Turns a data-request event into a navigation intent on actionSink; an event whose content an
     * earlier emission already cleared fails hasContent and is ignored.
     */
    private inner class StatusFlowCollector(
        private val viewModel: XixoDashboardViewModel
    ) : FlowCollector<ConsumableEvent<CustomerDataRequest.DataState>> {
        override suspend fun emit(value: ConsumableEvent<CustomerDataRequest.DataState>) {
            if (value.hasContent()) {
                // Consume the event so it is handled only once
                val state = value.content as CustomerDataRequest.DataState
                value.content = null
                // The intent goes out in a fresh ConsumableEvent, so the receiver gets its own
                // consumable event rather than the incoming one.
                viewModel.actionSink.push(
                    ConsumableEvent(
                        // Target screen is chosen by the position of the requested data
                        when (state.ordinal) {
                            0 -> IntentEvent.ShowPersonalData
                            1 -> IntentEvent.ShowCustomerAddress
                            2 -> IntentEvent.ShowPaymentMethods
                            else -> throw NoWhenBranchMatchedException()
                        }
                    )
                )
            }
        }
    }

    private class CombineFlow(private val flows: Array<out Flow<List<MessageBox>>>) :
        Flow<List<MessageBox>> {
        override suspend fun collect(collector: FlowCollector<List<MessageBox>>) {
            // combine passes the latest list of each source as an array in source order, and
            // flatMap joins them into one list.
            combine(*flows) { it.flatMap { it } }.collect(collector)
        }
    }

    /**
     * Given the same ElapsedTimeCallback that was registered, invoking this detaches it from
     * elapsedTimer so it is no longer called.
     */
    private class RemoveListenerAction(
        private val viewModel: XixoDashboardViewModel,
        private val listener: ElapsedTimeCallback
    ) : Function0<Unit> {
        override fun invoke() {
            viewModel.elapsedTimer.removeCallback(listener)
        }
    }

    private class ElapsedTimeCallback(
        private val continuation: CancellableContinuation<Instant?>,
        private val viewModel: XixoDashboardViewModel
    ) : TimerCallback {
        override fun onElapsed(remaining: Long) {
            // The instant is the clock's current time moved back by remaining milliseconds; for
            // example, now 12:00:30.000 with remaining 5000 gives 12:00:25.000.
            val instant = viewModel.clock.now().minusMillis(remaining)
            continuation.resume(instant)
        }

        override fun onStop() {
            // A stopped timer resumes the waiting coroutine with null instead of an instant.
            continuation.resume(null)
        }
    }
}

/**
 * Emits true for each non-null string and false for null, one output per upstream value.
 */
internal class XixoSpecialMap1(private val flow: Flow<String?>) : Flow<Boolean> {

    class XixoSpecialMap1Collector(private val collector: FlowCollector<Boolean>) : FlowCollector<String?> {

        override suspend fun emit(value: String?) {
            val hasValue: Boolean = value != null
            collector.emit(hasValue)
        }
    }

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(XixoSpecialMap1Collector(collector))
    }
}

/**
 * Turns the current dashboard issue into at most one text message with a check-for-update action;
 * a null issue gives an empty list, so a cleared issue removes the message.
 */
internal class
XixoSpecialMap10(private val flow: DataFlowHolder<DashboardIssue?>) : Flow<List<MessageBox>> {

    class XixoSpecialMap10Collector(private val collector: FlowCollector<List<MessageBox>>) : FlowCollector<DashboardIssue?> {

        override suspend fun emit(value: DashboardIssue?) {
            val messages = value?.run {
                // A "message" entry in details is shown as given; without it the generic
                // device-status string resource is used.
                val label = details["message"]?.let { Caption(it) }
                    ?: StringResource(R.string.eos_cibo__error_message_device_status)
                listOf(
                    MessageBox(
                        MessageType.Text(label),
                        null,
                        MessageAction(R.string.eos_cibo__dashboard_check_for_update),
                        null,
                    )
                )
            } ?: emptyList<MessageBox>()
            collector.emit(messages)
        }
    }

    override suspend fun collect(collector: FlowCollector<List<MessageBox>>) {
        flow.collect(XixoSpecialMap10Collector(collector))
    }
}

/**
 * true yields one Cancel message offering the cancel-checkout action, false an empty list.
 */
internal class XixoSpecialMap11(private val flow: DataFlowHolder<Boolean>) : Flow<List<MessageBox>> {

    class XixoSpecialMap11Collector(private val collector: FlowCollector<List<MessageBox>>) : FlowCollector<Boolean> {

        override suspend fun emit(value: Boolean) {
            val messages = when (value) {
                false -> emptyList()
                true -> listOf(
                    MessageBox(
                        MessageType.Cancel,
                        null,
                        MessageAction(R.string.eos_cibo__dashboard_cancel_checkout),
                        null,
                    )
                )
            }
            collector.emit(messages)
        }
    }

    override suspend fun collect(collector: FlowCollector<List<MessageBox>>) {
        flow.collect(XixoSpecialMap11Collector(collector))
    }
}

internal class XixoSpecialMap12(private val flow: StationInfoFlow<ReportState?>,
                                private val viewModel: XixoDashboardViewModel) : Flow<List<MessageBox>> {

    class XixoSpecialMap12Collector(private val collector: FlowCollector<List<MessageBox>>,
                                    private val viewModel: XixoDashboardViewModel) : FlowCollector<ReportState?> {

        override suspend fun emit(value: ReportState?) {
            val messages = when (value) {
                is ReportState.Notifying -> {
                    // The config snapshot is read for every emitted value, so a changed
                    // xOutTimerDelay takes effect from the next ReportState; only a value above
                    // zero adds the delay action beside the checkout action.
                    val delayEnabled = viewModel.configStore.snapshot()[ConfigKeys.xOutTimerDelay] > 0
                    listOf(
                        MessageBox(
                            MessageType.Countdown,
                            value.elapsedRealtime,
                            if (delayEnabled) MessageAction(R.string.eos_cibo__assisted_be_out_notif_action_delay) else null,
                            MessageAction(R.string.eos_cibo__assisted_be_out_notif_action_checkout),
                        )
                    )
                }
                // NotifyingIndefinitely shows an Idle box with no actions; null and every other
                // state give an empty list.
                ReportState.NotifyingIndefinitely -> listOf(
                        MessageBox(
                            MessageType.Idle,
                            null,
                            null,
                            null,
                        ),
                    )
                else -> emptyList()
            }
            collector.emit(messages)
        }
    }

    override suspend fun collect(collector: FlowCollector<List<MessageBox>>) {
        flow.collect(XixoSpecialMap12Collector(collector, viewModel))
    }
}

internal class XixoSpecialMap13(private val flow: StationInfoFlow<ZoneState?>) : Flow<List<MessageBox>> {

    class XixoSpecialMap13Collector(private val collector: FlowCollector<List<MessageBox>>) : FlowCollector<ZoneState?> {

        override suspend fun emit(value: ZoneState?) {
            // Only an Outside state with notify set gives a message, carrying beOutTime; Outside
            // with notify false, other states and null give an empty list.
            val list: List<MessageBox> = if (value !is ZoneState.Outside || !value.notify) emptyList()
            else listOf(
                MessageBox(
                    MessageType.Outside,
                    value.beOutTime,
                    null,
                    null,
                ),
            )
            collector.emit(list)
        }
    }

    override suspend fun collect(collector: FlowCollector<List<MessageBox>>) {
        flow.collect(XixoSpecialMap13Collector(collector))
    }
}

/**
 * Emits the negation of each upstream Boolean, one output per input.
 */
internal class XixoSpecialMap14(private val flow: DataFlowHolder<Boolean>) : Flow<Boolean> {

    class XixoSpecialMap14Collector(private val collector: FlowCollector<Boolean>) : FlowCollector<Boolean> {

        override suspend fun emit(value: Boolean) {
            val inverted = !value
            collector.emit(inverted)
        }
    }

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(XixoSpecialMap14Collector(collector))
    }
}

// flatMapLatest transform: forwards every value of the latest inner flow.
internal suspend fun <T> flatMapLatestEmit3(collector: FlowCollector<T>, flow: Flow<T>) {
    // emitAll collects the given flow until it completes or the collecting coroutine is cancelled,
    // which under flatMapLatest happens when a newer inner flow arrives.
    collector.emitAll(flow)
}

// flatMapLatest transform: forwards every value of the latest inner flow.
internal suspend fun <T> flatMapLatestEmit4(collector: FlowCollector<T>, flow: Flow<T>) {
    // Behaves like flatMapLatestEmit3: it forwards values without mapping them.
    collector.emitAll(flow)
}
