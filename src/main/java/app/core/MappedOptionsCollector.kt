package app.core

import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each config map into a map of journey options and passes it downstream.
 */
internal class MappedOptionsCollector(private val downstream: FlowCollector<Map<String, OptionValue>>) : FlowCollector<ConfigMap> {

    override suspend fun emit(value: ConfigMap) {
        val result = mutableMapOf<String, OptionValue>()
        // An unsupported entry stops the loop, so which entries are kept depends on the iteration
        // order of map.
        for ((key, paramValue) in value.map) {
            val option = when (paramValue.valueCase) {
                ParameterType.INT_VALUE -> OptionValue.Count(paramValue.intValue)
                ParameterType.BOOL_VALUE -> OptionValue.Flag(paramValue.boolValue)
                ParameterType.STRING -> OptionValue.Text(paramValue.string)
                ParameterType.CONTACT_IDS -> OptionValue.Selection(paramValue.contactIds.contactIdsList)
                // an unset or unknown value ends the mapping; the entries collected so far are emitted
                else -> break
            }
            result[key] = option
        }
        // A map is emitted for every config, even when it is empty.
        downstream.emit(result)
    }
}
