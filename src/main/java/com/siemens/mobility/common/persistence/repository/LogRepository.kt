/*
 * Passes each Log write straight to LogDao as a suspending call, with insert overloaded for one
 * entry or a list. The class is open so it can be subclassed.
 */
package com.siemens.mobility.common.persistence.repository

import com.siemens.mobility.common.persistence.dao.LogDao
import com.siemens.mobility.common.persistence.entity.Log

@Suppress("MemberVisibilityCanBePrivate")
open class LogRepository(private val logDao: LogDao) {

    suspend fun delete(log: Log) {
        logDao.delete(log)
    }

    suspend fun insert(log: Log) {
        logDao.insert(log)
    }

    suspend fun update(log: Log) {
        logDao.update(log)
    }

    suspend fun insert(list: List<Log>) {
        logDao.insert(list)
    }
}
