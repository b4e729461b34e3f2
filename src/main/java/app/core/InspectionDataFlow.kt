/*
 * Maps a stream of signal-quality resources to nullable InspectionData values. Every upstream
 * value produces exactly one downstream emission, so a collector sees null whenever a reading is
 * not a success, has no data or is invalid.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InspectionDataFlow(private val upstream: Flow<Resource<SignalQuality>>) : Flow<InspectionData?> {

    override suspend fun collect(collector: FlowCollector<InspectionData?>) {
        // The flow is cold, so each collect call subscribes upstream anew with a fresh wrapping
        // collector.
        upstream.collect(InspectionDataCollector(downstream = collector))
    }

    private class InspectionDataCollector(private val downstream: FlowCollector<InspectionData?>) : FlowCollector<Resource<SignalQuality>> {
        override suspend fun emit(value: Resource<SignalQuality>) {
            val signalQuality = value.data
            downstream.emit(
                if (value !is Resource.Success) {
                    null
                } else {
                    // A valid reading passes snr through toInt as the first value. It also
                    // converts rssi with toInt and uses the result as a key into
                    // XiXoTicketUseCases.travelClassColors, falling back to 0 when that key is
                    // absent.
                    when {
                        signalQuality == null -> null
                        !signalQuality.valid -> null
                        else -> InspectionData(
                            signalQuality.snr.toInt(),
                            XiXoTicketUseCases.travelClassColors
                                .getOrDefault(
                                    signalQuality.rssi.toInt(),
                                    0,
                                ),
                        )
                    }
                },
            )
        }
    }
}
