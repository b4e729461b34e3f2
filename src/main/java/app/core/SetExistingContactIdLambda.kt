package app.core

import kotlinx.coroutines.CoroutineScope

internal class SetExistingContactIdLambda(
    private val existingContactId: Long,
    private val viewModel: ContactEditViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The ID is assigned last, so a failed load does not block a retry for it.
        if (viewModel.contactId == existingContactId) {
            return
        }
        val contact = viewModel.getContactUseCase(existingContactId)
        viewModel.contactState.emit(ConsumableEvent(contact))
        viewModel.hasBahncard.value = contact.hasBahnCard
        viewModel.contactId = existingContactId
    }
}
