/*
 * Exposes a nullable-string flow as booleans by routing every value through NonNullMapCollector on
 * each collect.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NonNullMapFlow(
    private val source: Flow<String?>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(NonNullMapCollector(collector))
    }
}
