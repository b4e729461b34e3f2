package app.core

import kotlinx.coroutines.awaitCancellation

internal class ContactsDatabaseCloseCoroutine(
  private val contactsRepository: ContactsModelUseCasesImpl,
) {

  /**
   * Never returns; the database is only closed on cancellation, and only if already created.
   */
  suspend fun run(): Nothing {
    try {
      awaitCancellation()
    } finally {
      if (contactsRepository.database.isInitialized()) {
        contactsRepository.database.value.close()
      }
    }
  }
}
