package app.core

import timber.log.Timber
import de.rendavia.xixo.sdk.internal.xixo.sensor.ble.BleScanException
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * Turns scan errors from the event bus into OK/WARNING operating-state events for BLUETOOTH_SCAN,
 * reporting only status changes.
 */
class BleScanErrorMonitoringService(
    private val bleScanErrorEventBus: ValueSink<BleScanException>,
    private val timeProvider: TimeProvider,
) : MonitoringService {
    /**
     * Nothing to prepare; each monitor() call opens its own subscription.
     */
    override suspend fun checkState() {
        // no-op
    }

    override fun monitor(): Flow<DashboardIssue> {
        val eventFlow = bleScanErrorEventBus.createSubscription()

        val countFlow = eventFlow
            .onStart { emit(Unit) }
            .let { events -> channelFlow { CountWindowFlow(events, TIME_WINDOW.inWholeMilliseconds)(this) } }
            .onEach {
                Timber.tag(TAG)
                Timber.d("Number of errors within window: %s", it)
            }
            // nothing is reported until the threshold is exceeded, afterwards only status changes
            .dropWhile { it <= ERROR_THRESHOLD }
            .distinctUntilChangedBy { it <= ERROR_THRESHOLD }

        return countFlow.createOperatingStateEvent(this)
    }

    /**
     * Create an [OperatingStateEvent] of the current number of BleScan errors within the sliding
     * time window. The [OperatingStateStatus] of this event is determined in the following way:
     *
     *              0, 1, 2 errors -> [EventStatus.OK]
     *              3+ errors -> [EventStatus.WARNING]
     *
     * The details of the [OperatingStateEvent] contain the number of ble scan errors.
     *
     * Ex.
     * @Input  bleScanFrameErrorCount = 0
     * @Emits  OperatingStateEvent('status': OK,
     *                             'source': BLUETOOTH_SCAN,
     *                             'timestamp': .....,
     *                             'details': {
     *                                          "description": "0",
     *                                        })
     *
     *
     * @Input  bleScanFrameErrorCount = 5
     * @Emits  OperatingStateEvent('status': WARNING,
     *                             'source': BLUETOOTH_SCAN,
     *                             'timestamp': .....,
     *                             'details': {
     *                                          "description": "5",
     *                                        })
     */
    private fun Flow<Long>.createOperatingStateEvent(monitoringService: BleScanErrorMonitoringService) =
        this.map { errorsWithinWindow ->
            Timber.tag(TAG)
            Timber.v("CreateOperatingStateEvent, number of errors: %s", errorsWithinWindow)

            DashboardIssue(
                type = ProtectionCheckType.BLUETOOTH_SCAN,
                status = if (errorsWithinWindow <= ERROR_THRESHOLD) EventStatus.OK else EventStatus.WARNING,
                timestamp = monitoringService.timeProvider.now(),
                details = hashMapOf(
                    "description" to errorsWithinWindow.toString(),
                ),
            )
        }

    companion object {
        private val TAG = BleScanErrorMonitoringService::class.java.simpleName
        private val TIME_WINDOW = 60.seconds
        /**
         * Counts up to 2 are OK, so the third error within the window raises a WARNING.
         */
        private const val ERROR_THRESHOLD = 2L
    }
}
