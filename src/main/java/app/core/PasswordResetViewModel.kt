/*
 * View model for the password-reset screen, kept as flows. It holds an auth state, an error label
 * and one-shot error events; the last two have read-only views. resetPassword starts the request
 * in viewModelScope.
 */
package app.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.resetPassword as requestPasswordReset
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PasswordResetViewModel(val feature: PasswordResetHandler?) : ViewModel() {

    val state = MutableStateFlow<AuthResult2>(AuthResult2.Initial.INSTANCE)

    val mutableErrorLabel = MutableStateFlow<Spannable2?>(null)
    val errorLabel: StateFlow<Spannable2?> = mutableErrorLabel.asStateFlow()

    /**
     * Errors are wrapped in ConsumableEvent so each one is handled once, and the flow starts out
     * empty.
     */
    val events = MutableStateFlow<ConsumableEvent<Throwable>>(ConsumableEvent.empty())
    val errors: StateFlow<ConsumableEvent<Throwable>> = events.asStateFlow()

    fun resetPassword(email: String) {
        // Runs in viewModelScope, so the request is cancelled when the view model is cleared.
        viewModelScope.launch { requestPasswordReset(email) }
    }

    fun setError(throwable: Throwable, target: MutableStateFlow<ConsumableEvent<Throwable>>) {
        // Writes to whichever event flow is passed in, not only to events.
        target.value = ConsumableEvent(throwable)
    }
}
