/*
 * Merges several flows of message lists into one flow. Once every flow has emitted, each upstream
 * change emits all latest lists joined in array order, so [a] and [b, c] give [a, b, c].
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

internal class CombinedListFlow(private val flows: Array<Flow<List<MessageBox>>>) :
    Flow<List<MessageBox>> {
    override suspend fun collect(collector: FlowCollector<List<MessageBox>>) {
        combine(*flows) { array ->
            mutableListOf<MessageBox>().apply {
                array.asIterable().forEach { addAll(it) }
            }
        }.collect(collector)
    }
}
