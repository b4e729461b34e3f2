package app.core

/** Stores the customer's personal data. */
interface PersonalDataRepository {
    suspend fun save(personalData: PersonalData)
}
