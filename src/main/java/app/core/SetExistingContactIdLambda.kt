/*
 * Loads an existing contact into ContactViewModel once per id and copies its BahnCard flag and
 * gender into view-model state.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

internal class SetExistingContactIdLambda(
    private val existingContactId: Long,
    private val viewModel: ContactViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // contactId is set only at the end, so a failed load leaves it unchanged and a retry loads
        // again.
        if (viewModel.contactId == existingContactId) {
            return
        }
        val contact = viewModel.getContactUseCase.loadAt(existingContactId)
        viewModel.contactState.emit(ConsumableEvent(contact))
        // A null flag counts as no BahnCard.
        viewModel.hasBahncard = contact.hasBahnCard ?: false
        viewModel.genderFlow.value = contact.gender
        viewModel.contactId = existingContactId
    }
}
