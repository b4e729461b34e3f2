/*
 * Backs an e-mail change form: changeEmail calls the repository on computeContext and publishes
 * the outcome as a state in mutableState, while field validation failures go to the error and
 * success message flows and leave the state unchanged. email mirrors the customer's current
 * address, and errorState turns Error states into one-shot events, so observers of state and
 * errorState see the same outcome. Only changeEmail writes these flows inside this class.
 */
package app.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.ChangeEmailRepository.State
import de.rendavia.mobility.core.ui.InputErrorException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ChangeEmailViewModel(
    private val changeEmailUseCase: ChangeEmailRepository,
    getCustomerEmailUseCase: GetCustomerEmailUseCase,
    @RetainedMarker private val computeContext: CoroutineContext,
) : ViewModel() {

    // Current e-mail of the customer; loading results are skipped
    val email: SharedFlow<String> =
        getCustomerEmailUseCase()
            .filter { it !is Resource.Loading<*> }
            .map { it.data.orEmpty() }
            .shareIn(viewModelScope, SharingStarted.Lazily, 1)

    /**
     * Starts Idle and only changes after a call to changeEmail returns a result from the
     * repository.
     */
    val mutableState = MutableStateFlow<EmailChangeState>(EmailChangeState.Idle)
    val state = mutableState.asStateFlow()

    val mutableError = MutableStateFlow<Spannable2?>(null)
    val error = mutableError.asStateFlow()

    val mutableSuccess = MutableStateFlow<Spannable2?>(null)
    val success = mutableSuccess.asStateFlow()

    /**
     * True only when the injected repository is an ImmediateChangeEmailUseCase instance.
     */
    val immediate: Boolean = changeEmailUseCase is ImmediateChangeEmailUseCase

    /**
     * An Error state yields a new ConsumableEvent wrapping its throwable; every other state yields
     * ConsumableEvent.EMPTY. Mapping starts with the first subscriber, then stays active for the ViewModel's
     * lifetime.
     */
    val errorState: StateFlow<ConsumableEvent<Throwable>> =
        mutableState
            .map { state ->
                when (state) {
                    is EmailChangeState.Error -> ConsumableEvent(state.throwable)
                    else -> ConsumableEvent.EMPTY
                }
            }
            .stateIn(viewModelScope, SharingStarted.Lazily, ConsumableEvent.EMPTY)

    fun changeEmail(email: String, currentPassword: String) {
        // Runs in viewModelScope, so the call is cancelled when the view model is cleared;
        // computeContext picks the dispatcher.
        viewModelScope.launch(computeContext) {
            val result = try {
                changeEmailUseCase(
                    newEmail = email,
                    currentPassword = currentPassword
                )
            } catch (e: InputErrorException) {
                // Each input error is routed by its key; keys other than "email" and "password"
                // are ignored, and a non-Text error writes null, clearing any earlier message.
                e.inputErrors.forEach {
                    when (it.key) {
                        "email" -> mutableError.value = (it as? ValidationError2.Text)?.text
                        "password" -> mutableSuccess.value = (it as? ValidationError2.Text)?.text
                    }
                }
                // Leaves state untouched, so a validation failure never reaches errorState;
                // exceptions other than InputErrorException are not caught here.
                return@launch
            }
            // Each repository outcome maps to one state; CONFIRMATION_NEEDED gives
            // Successful(false), IMMEDIATE gives Successful(true).
            when (result) {
                State.CONFIRMATION_NEEDED -> mutableState.value = EmailChangeState.Successful(false)
                State.IMMEDIATE -> mutableState.value = EmailChangeState.Successful(true)
                // The Throwable has no message or cause, so errorState emits an event without
                // details.
                State.ERROR -> mutableState.value = EmailChangeState.Error(Throwable())
            }
        }
    }

    companion object {}

    sealed class EmailChangeState {
        object Idle : EmailChangeState()
        object Loading : EmailChangeState()
        /**
         * True when the repository reported IMMEDIATE, false when confirmation is still needed.
         */
        data class Successful(val changedImmediately: Boolean) : EmailChangeState()
        data class Error(val throwable: Throwable) : EmailChangeState()
    }
}
