/*
 * Gives paged access to stored sensor logs, either all of them or only those of one origin, and
 * lets the clean-up mechanism remove old entries.
 */
package com.siemens.mobility.sensor.persistence.repository.logging

import androidx.paging.DataSource
import com.siemens.mobility.common.persistence.entity.Log
import com.siemens.mobility.common.persistence.repository.LogRepository
import com.siemens.mobility.sensor.logging.Origin
import com.siemens.mobility.sensor.maintenance.CleanUpStrategyAwareRepository
import com.siemens.mobility.sensor.persistence.dao.logging.SensorLogDao
import java.time.Instant

class SensorLogRepository(private val sensorLogDao: SensorLogDao) :
    LogRepository(sensorLogDao), CleanUpStrategyAwareRepository {

    fun allLogs(): DataSource.Factory<Int, Log> {
        return sensorLogDao.getAllLogs()
    }

    /**
     * Converts the cutoff to epoch milliseconds before handing it to the DAO, so entries older
     * than that instant go.
     */
    override suspend fun cleanUp(instant: Instant) =
        sensorLogDao.deleteOlderThan(instant.toEpochMilli())

    fun allLogs(origin: Origin): DataSource.Factory<Int, Log> {
        return sensorLogDao.getAllLogs(origin.value)
    }
}
