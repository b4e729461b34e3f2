package app.core

import java.time.Instant
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.transform
import android.content.res.Configuration
import androidx.lifecycle.LiveData
import java.time.Clock
import kotlin.jvm.functions.Function0

class XixoDashboardViewModel(
    configLiveData: LiveData<Configuration>,
    clock: Clock,
    timerService: TimerService,
    mainCoroutineScope: MainCoroutineScope,
) : DashboardViewModel<AppState, MainState, CustomerDataRequest.DataState, DashboardAction.DataStateAction>(
    AppState(),
    clock,
    timerService,
    configLiveData,
    mainCoroutineScope,
) {

    override val stationNameFlow: Flow<StationName> =
        StationNameFlow(stationInfoFlow)

    /**
     * Base service messages come first and data-state messages follow, because of their position
     * in this array.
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

    private inner class StatusFlowCollector(
        private val viewModel: XixoDashboardViewModel
    ) : FlowCollector<ConsumableEvent<CustomerDataRequest.DataState>> {
        override suspend fun emit(value: ConsumableEvent<CustomerDataRequest.DataState>) {
            if (value.hasValue) {
                // Consume the event so it is handled only once
                val state = value.content as CustomerDataRequest.DataState
                value.content = null
                viewModel.actionSink.push(
                    ConsumableEvent(
                        // Target screen is chosen by the position of the requested data
                        when (state.ordinal) {
                            // Routing depends on the DataState constant order, so reordering the
                            // constants changes the target screen. Any ordinal above 2 throws.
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
            // combine emits nothing until every flow has emitted at least once. It then
            // concatenates the latest lists in array order, so [a] and [b, c] give [a, b, c].
            combine(*flows) { it.flatMap { it } }.collect(collector)
        }
    }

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
            // The instant lies remaining milliseconds before now. With now at 12:00:05.000 and
            // remaining 2000, it is 12:00:03.000.
            val instant = viewModel.clock.now().minusMillis(remaining)
            // A continuation can be resumed only once. Resuming it again throws, so each callback
            // may receive just one onElapsed or onStop.
            continuation.resume(instant)
        }

        override fun onStop() {
            continuation.resume(null)
        }
    }

}
