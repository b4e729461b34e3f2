package app.core

import kotlinx.coroutines.flow.Flow
import com.google.gson.GsonBuilder

/**
 * Implementation of [InvocationRepository]
 */
class InvocationRepositoryImpl(private val invocationDao: InvocationDao) : InvocationRepository {

    /**
     * Type is stored by ordinal and status by name, so reordering or renaming those enum entries
     * changes stored rows.
     */
    override suspend fun insert(invocation: InvocationRecord) {
        val entity = invocation.run {
            // a missing payload is stored as the text "null"
            InvocationEventEntity(timestamp, type.ordinal, method, payload?.let { GsonBuilder().a().k(it) } ?: "null", status.name, info)
        }
        invocationDao.update(entity)
        invocationDao.refresh()
    }

    override fun getAll(): Flow<List<InvocationRecord>> = invocationDao.getAll()
}
