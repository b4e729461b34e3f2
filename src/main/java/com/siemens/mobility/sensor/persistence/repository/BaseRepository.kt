/*
 * Gives subclasses shared insert, update and delete calls that pass straight to one DAO, and makes
 * each repository its own coroutine scope whose coroutines run on the IO dispatcher under one
 * supervisor job.
 */
package com.siemens.mobility.sensor.persistence.repository

import androidx.annotation.Keep
import com.siemens.mobility.sensor.persistence.dao.BaseDao
import timber.log.Timber
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

// Generic
@Keep
abstract class BaseRepository<ENTITY>(private val baseDao: BaseDao<ENTITY>) : CoroutineScope {

    // job backing this repository's coroutine scope
    private val job = SupervisorJob()
    /**
     * Logs exceptions thrown by coroutines launched in this scope; under the supervisor job a
     * failed child does not cancel its siblings.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, e ->
        Timber.e(e)
    }

    suspend fun delete(entity: ENTITY) {
        baseDao.delete(entity)
    }

    /**
     * Rebuilt on every read, but always from the same job, so all launches share one lifetime.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.IO + coroutineExceptionHandler

    suspend fun insert(entity: ENTITY) {
        baseDao.insert(entity)
    }

    suspend fun update(entity: ENTITY) {
        baseDao.update(entity)
    }

    suspend fun insert(entities: List<ENTITY>) {
        baseDao.insert(entities)
    }
}
