/*
 * A contract for saving a PersonalData value from a coroutine.
 */
package app.core

interface PersonalDataRepository {
    suspend fun save(personalData: PersonalData)
}
