/*
 * Keeps a coroutine suspended until its scope is cancelled, then closes the contacts database.
 * invoke lets the object act as a suspending scope lambda by starting run in the given
 * continuation.
 */
package app.core

import de.rendavia.mobility.journeyoptions.contacts.model.ContactsDatabase
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation

internal class ContactsDatabaseCloseCoroutine(
  private val contactsRepository: ContactsRepository,
) : (CoroutineScope, Continuation<Unit>) -> Any? {

  override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
    suspend { run() }.startCoroutineUninterceptedOrReturn(continuation)

  suspend fun run(): Nothing {
    try {
      // awaitCancellation never returns normally, so the finally block is the only way out and
      // runs on cancellation.
      awaitCancellation()
    } finally {
      // The database is closed only if the holder reports it initialized.
      if (contactsRepository.storeHolder.isInitialized()) {
        (contactsRepository.storeHolder.value as ContactsDatabase).close()
      }
    }
  }
}
