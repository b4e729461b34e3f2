/*
 * Fetches holidays from the data source and turns each entry's timestamp into a Date.
 */
package app.core

import java.util.Date

class HolidayRepositoryImpl(private val source: HolidayDataSource) {
    suspend fun getAll(): List<Date> {
        val holidaysResponse = source.fetchHolidays()
        return holidaysResponse.map { Date(it.timestamp) }
    }
}
