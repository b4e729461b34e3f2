/*
 * Wires a check-out event listener into several detectors on start and detaches them on stop, with
 * one mutex so the two calls never interleave. start takes a fresh BeOutDetectionService from the
 * provider, keeps it in beOutSignal, hands the listener to the geofence, operating-state and
 * scheduled detectors and the notifier, starts the assisted service, then passes the check-in data
 * to the service. stop cancels jobs, clears those listeners and stops and drops the service. now()
 * reports the current service's expiry, or null when none is held.
 */
package app.core

import java.time.Instant
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import javax.inject.Provider

/**
 * Class to manage [BeOutDetectionService] lifecycle:
 * - [start]
 * - [stop]
 */
class BeOutDetection(
    private val beOutSignalStateContext: BeOutNotifier2,
    private val scheduledBeOutDetection: BeOutDetector2,
    private val config: AppConfig,
    private val operatingStateBeOutContext: OperatingStateContext,
    private val geofenceService: GeofenceService,
    private val assistedXOutService: AssistedXOutService,
    private val beOutSignalServiceProvider: Provider<BeOutDetectionService>
) : TimeSource4 {

    /**
     * Start BeOut detection and start [BeOutDetectionService].
     */
    suspend fun start(checkInInformation: CheckInInformation, checkOutStateContext: CheckOutStateContext) {
        // The check-out context is the one EventListener2 shared by every detector below.
        val eventListener: EventListener2 = checkOutStateContext
        mutex.withLock {
            preparer.prepare()

            val signal = beOutSignalServiceProvider.get()
            beOutSignal = signal

            // With a threshold of zero or less, the geofence gets no listener.
            if (config.get(BeOutConfig2.geofenceBeOutThreshold) > 0) {
                geofenceService.setListener(eventListener)
            }
            operatingStateBeOutContext.start(eventListener)
            scheduledBeOutDetection.checkBeOut(eventListener, checkInInformation.checkInTimeStamp)

            beOutSignalStateContext.checkOutParametrizer = eventListener
            assistedXOutService.start(beOutSignalStateContext)

            // Comes after every listener is attached.
            signal.onCheckIn(checkInInformation)
        }
    }

    /**
     * Stop BeOut detection and stop [BeOutDetectionService].
     */
    suspend fun stop() {
        mutex.withLock {
            preparer.prepare()

            operatingStateBeOutContext.job?.cancel()
            operatingStateBeOutContext.stop()

            operatingStateBeOutContext.beOutListener = null

            geofenceService.setListener(null)

            beOutSignalStateContext.checkOutParametrizer = null

            synchronized(scheduledBeOutDetection) {
                scheduledBeOutDetection.job?.cancel(null)
            }

            assistedXOutService.stop()

            // Clearing the field makes now() return null until the next start.
            if (beOutSignal != null) {
                beOutSignal?.stop()
                beOutSignal = null
            }
        }
    }

    private val preparer = Preparer()

    private val mutex = Mutex()

    override fun now(): Instant? = beOutSignal?.expiry

    var beOutSignal: BeOutDetectionService? = null
        private set
}
