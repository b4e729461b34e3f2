package app.core

import java.time.LocalDate
import java.time.ZoneId

/**
 * The manifest's semesters, kept in the semester table: each period under its semester type, its
 * first and last day as the start of that day in the device's zone.
 */
class SemesterRepositoryImpl(private val semesterDao: SemesterDao) : SemesterRepository {

    override suspend fun deleteAll() {
        semesterDao.clearAll()
    }

    override suspend fun store(semesters: List<kotlin.Pair<Int, SemesterPeriodDto>>) {
        semesterDao.insertAll(ArrayList(semesters.map { (type, period) ->
            SemesterEntity(period.id, type, period.name, startOfDay(period.begin), startOfDay(period.end))
        }))
    }

    override suspend fun loadSemesters(semesterType: Int): List<Semester> =
        semesterDao.getAllFor(semesterType).map { Semester(it.semesterId, it.semesterType, it.name, it.begin, it.end) }

    private fun startOfDay(date: String): Long =
        LocalDate.parse(date.take(10)).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
}
