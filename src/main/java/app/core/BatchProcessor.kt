/*
 * Writes one batch of entities: processList calls prepare first, even for an empty list, and then
 * writes the list only if it has items.
 */
package app.core

import kotlinx.coroutines.flow.Flow

abstract class BatchProcessor {
    abstract suspend fun prepare()
    abstract fun getSource(): Flow<List<ServerEntity>>
    abstract suspend fun writeBatch(param: List<ServerEntity>)
    open suspend fun processList(write: ArrayList<ServerEntity>) {
        prepare()
        if (write.isEmpty()) {
            // Early bail.
            return
        }
        writeBatch(write)
    }
}
