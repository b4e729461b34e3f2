package app.core

import kotlinx.coroutines.flow.Flow

/**
 * The Room DAO of the journeyoptions_contact table (ContactsDatabase.contactDao(), implemented by
 * ContactDao).
 */
interface ContactQueries {
    suspend fun findById(id: Long): ContactEntity?

    suspend fun insert(contact: ContactEntity): Long

    suspend fun delete(contact: ContactEntity): Int

    suspend fun update(contact: ContactEntity): Int

    suspend fun deleteById(id: Long)

    fun getAll(): Flow<List<ContactEntity>>
}
