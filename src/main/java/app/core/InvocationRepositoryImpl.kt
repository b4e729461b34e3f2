package app.core

import android.util.Log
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
    override suspend fun insert(invocation: TrackingEvent) {
        val entity = invocation.run {
            // a missing payload is stored as the text "null"
            InvocationEventEntity(time, kind.ordinal, method, args?.let { GsonBuilder().create().toJson(it) } ?: "null", result.name, exception?.let { Log.getStackTraceString(it) })
        }
        invocationDao.update(entity)
        invocationDao.refresh()
    }

    override fun getAll(): Flow<List<InvocationEventEntity>> = invocationDao.getAll()
}
