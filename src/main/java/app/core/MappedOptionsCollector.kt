package app.core

import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each config map into a map of journey options and passes it downstream.
 */
internal class MappedOptionsCollector(private val downstream: FlowCollector<Map<String, OptionValue>>) : FlowCollector<ConfigMap> {

    override suspend fun emit(value: ConfigMap) {
        val result = mutableMapOf<String, OptionValue>()
        // An unsupported entry is skipped, so every supported entry is kept regardless of the
        // iteration order of map.
        for ((key, paramValue) in value.map) {
            val option = when (paramValue.valueCase) {
                ParameterType.INT_VALUE -> OptionValue.Count(paramValue.intValue)
                ParameterType.BOOL_VALUE -> OptionValue.Flag(paramValue.boolValue)
                ParameterType.STRING -> OptionValue.Text(paramValue.string)
                ParameterType.CONTACT_IDS -> OptionValue.Selection(paramValue.contactIds.contactIdsList)
                // an unset or unknown value is skipped; the remaining entries are still mapped
                else -> continue
            }
            result[key] = option
        }
        // A map is emitted for every config, even when it is empty.
        downstream.emit(result)
    }
}
