/*
 * Maps stored contact rows to Contact values for reading and back to rows for writing. list wraps
 * the DAO's getAll flow in a Flow whose collector converts each emitted row list before passing it
 * downstream, and getContact and saveContact apply the same field mapping to a single row.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.util.NoSuchElementException

class ContactsRepository2(
    val contactsDao: ContactQueries,
) {

    val list: Flow<List<Contact>> =
        ContactsFlow(contactsDao.getAll())

    private class ContactsFlow(val flows: Flow<List<ContactEntity>>) : Flow<List<Contact>> {

        private class ContactsFlowCollector(
            val flowCollector: FlowCollector<List<Contact>>,
        ) : FlowCollector<List<ContactEntity>> {

            override suspend fun emit(value: List<ContactEntity>) {
                flowCollector.emit(value.map { dal ->
                    Contact(dal.id, dal.gender, dal.firstName, dal.lastName, dal.dateOfBirth, dal.hasBahnCard)
                })
            }
        }

        override suspend fun collect(collector: FlowCollector<List<Contact>>) {
            flows.collect(ContactsFlowCollector(collector))
        }
    }

    /**
     * Throws NoSuchElementException when no row has this id.
     */
    suspend fun getContact(id: Long): Contact {
        val dal = contactsDao.findById(id) ?: throw NoSuchElementException("Contact not found")
        return Contact(dal.id, dal.gender, dal.firstName, dal.lastName, dal.dateOfBirth, dal.hasBahnCard)
    }

    suspend fun saveContact(
        contact: Contact,
    ): Long {
        val id = contact.contactId
        val dal = ContactEntity(id, contact.gender, contact.firstName, contact.lastName, contact.dateOfBirth, contact.hasBahnCard)
        // A contact with an id is updated and must change at least one row, otherwise
        // NoSuchElementException is thrown; a contact without an id is inserted, and the id
        // returned by the DAO is used.
        val savedId = if (id != null) {
            val changes = contactsDao.update(dal)
            if (changes <= 0) throw NoSuchElementException("Contact could not be saved")
            id
        } else {
            contactsDao.insert(dal)
        }
        return savedId
    }
}
