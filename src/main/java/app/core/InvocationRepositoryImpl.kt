/*
 * Maps invocation records to and from stored entities. insert serializes the payload with Gson,
 * stores the kind by enum ordinal and the status by name, writes through the DAO and then
 * refreshes it. getAll turns each list of rows the DAO emits back into records.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser

/**
 * Implementation of [InvocationRepository]
 */
class InvocationRepositoryImpl(private val invocationDao: InvocationDao) : InvocationRepository {

    override suspend fun insert(invocation: InvocationRecord) {
        val entity = invocation.run {
            // a missing payload is stored as the text "null"
            InvocationEventEntity(timestamp, type.ordinal, method, payload?.let { GsonBuilder().create().toJson(it) } ?: "null", status.name, info)
        }
        invocationDao.update(entity)
        invocationDao.refresh()
    }

    override fun getAll(): Flow<List<InvocationRecord>> = invocationDao.getAll().map { rows ->
        rows.map {
            // A stored "null" parses to a JSON null. Any non-object JSON, such as an array, also
            // gives a null payload, so only object payloads come back.
            val payload = JsonParser.parseString(it.args)
            // Kind is read back by ordinal and Result by name, so reordering Kind constants or
            // renaming Result constants changes how existing rows decode.
            InvocationRecord(it.time, TrackingEvent.Kind.values()[it.kind], it.method, if (payload.isJsonObject) payload.asJsonObject else null, TrackingEvent.Result.valueOf(it.result), it.exception)
        }
    }
}
