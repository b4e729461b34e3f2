/*
 * Stores, clears and loads semesters; SemesterRepositoryImpl maps them to table rows.
 */
package app.core

interface SemesterRepository {
    suspend fun deleteAll()

    suspend fun store(semesters: List<kotlin.Pair<Int, SemesterPeriodDto>>)

    suspend fun loadSemesters(semesterType: Int): List<Semester>
}
