/*
 * Hands back the contacts repository's list flow unchanged, adding no logic.
 */
package app.core

import kotlinx.coroutines.flow.Flow

class GetContactListUseCase(private val contactsRepository: ContactsRepository2) {
    fun contacts(): Flow<List<Contact>> = contactsRepository.list
}
