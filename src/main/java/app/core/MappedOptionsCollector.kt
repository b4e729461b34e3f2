package app.core

import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each config map into a map of journey options and passes it downstream.
 */
internal class MappedOptionsCollector(private val downstream: FlowCollector<Map<String, JourneyOption>>) : FlowCollector<ConfigMap> {

    override suspend fun emit(value: ConfigMap) {
        val result = mutableMapOf<String, JourneyOption>()
        // An unsupported entry stops the loop, so which entries are kept depends on the iteration
        // order of mapMap.
        for ((key, paramValue) in value.mapMap) {
            val option = when (paramValue.valueCase) {
                ParameterType.INT_VALUE -> JourneyOption.IntValue(paramValue.intValue)
                ParameterType.BOOL_VALUE -> JourneyOption.BoolValue(paramValue.boolValue)
                ParameterType.STRING -> JourneyOption.StringValue(paramValue.string)
                ParameterType.CONTACT_IDS -> JourneyOption.ContactIdsValue(paramValue.contactIds.contactIdsList)
                // an unset or unknown value ends the mapping; the entries collected so far are emitted
                else -> break
            }
            result[key] = option
        }
        // A map is emitted for every config, even when it is empty.
        downstream.emit(result)
    }
}
