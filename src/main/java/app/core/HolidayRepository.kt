package app.core

import java.time.LocalDate
import java.time.ZoneId

/**
 * The manifest's holidays, kept in the holidays table as the start of each day in the device's
 * zone.
 */
class HolidayRepository(private val holidayDao: HolidayDaoApi) : StepHistorySource {

    override suspend fun storeHolidays(list: List<LocalDate>) {
        holidayDao.insertAll(ArrayList(list.map { HolidayEntity(it.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(), 0) }))
    }

    override suspend fun deleteAll() {
        holidayDao.deleteAll()
    }
}
