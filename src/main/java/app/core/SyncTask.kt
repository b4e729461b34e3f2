package app.core

import kotlinx.coroutines.flow.Flow

abstract class SyncTask {

    abstract suspend fun saveAll(data: AuthTokenUpdate): Int

    abstract suspend fun prepare(batch: TokenType)

    abstract fun getScope(): Flow<AuthState?>

    abstract suspend fun fetchResult(batch: TokenType): AuthState?

    abstract suspend fun removeBefore(sweepTime: Long): Int

    abstract suspend fun countBefore(past: Long): Int

    abstract suspend fun processBatch(entity: AuthEntity): Long

    /**
     * Runs [prepare] for the entity's type, then [processBatch] for the entity.
     */
    open suspend fun sync(newState: AuthEntity): Long {
        // If prepare throws, processBatch never runs. Otherwise the value from processBatch is
        // returned unchanged.
        return syncWithState(this, newState)
    }

    companion object {
        /** The body of [SyncTask.sync] for [task], for subclasses that run it inside a transaction. */
        @JvmStatic
        suspend fun syncWithState(task: SyncTask, newState: AuthEntity): Long {
            task.prepare(newState.type)
            return task.processBatch(newState)
        }
    }
}
