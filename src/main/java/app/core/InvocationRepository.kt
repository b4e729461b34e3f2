package app.core

import kotlinx.coroutines.flow.Flow

/**
 * Stores the recorded invocations and hands them all out as a flow.
 */
interface InvocationRepository {
    suspend fun insert(invocation: InvocationRecord)

    fun getAll(): Flow<List<InvocationRecord>>
}
