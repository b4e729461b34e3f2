/*
 * Each collection wraps the downstream collector so every config map arrives as supported option
 * values.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedOptionsFlow(private val flow: Flow<ConfigMap>) : Flow<Map<String, OptionValue>> {

    override suspend fun collect(collector: FlowCollector<Map<String, OptionValue>>) =
        flow.collect(MappedOptionsCollector(collector))
}
