/*
 * Turns each intent from upstream into a fresh battery state read from the observer. The intent
 * itself is ignored, so each emission only acts as a trigger.
 */
package app.core

import android.content.Intent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PowerStateFlow(
    val upstream: CallbackFlowBuilder,
    val observer: PowerManagerObserver,
) : Flow<PowerManagerStatus> {
    override suspend fun collect(collector: FlowCollector<PowerManagerStatus>) {
        upstream.collect(object :
            FlowCollector<Intent?> {
            override suspend fun emit(value: Intent?) {
                collector.emit(PowerManagerObserver.readBatteryState(observer))
            }
        })
    }

}
