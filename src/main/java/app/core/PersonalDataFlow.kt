/*
 * Wraps a flow of customer-data resources so each collected item reaches the collector converted
 * by PersonalDataMapCollector.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PersonalDataFlow(private val flow: Flow<Resource<CustomerData>>) : Flow<Resource<PersonalData?>> {
    
    override suspend fun collect(collector: FlowCollector<Resource<PersonalData?>>) {
        flow.collect(PersonalDataMapCollector(collector))
    }
}
