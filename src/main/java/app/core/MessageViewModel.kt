/*
 * Exposes every stored message as LiveData and upserts message history inside viewModelScope, so
 * pending writes are cancelled when the view model is cleared.
 */
package app.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class MessageViewModel(
    val messageRepository: MessageRepository,
    val networkTimeUtils: NetworkTimeUtils,
) : ViewModel() {

    val messages = messageRepository.getAll().asLiveData()

    fun updateHistory(messageHistory: MessageHistory) {
        viewModelScope.launch {
            messageRepository.upsert(messageHistory)
        }
    }
}
