/*
 * A Flow of Storage values that overrides only collect.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StorageFlow : Flow<Storage> {
    override suspend fun collect(collector: FlowCollector<Storage>) {
        throw NullPointerException()
    }
}
