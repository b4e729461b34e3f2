/*
 * Runs a password change through ChangePasswordUseCase and turns the outcome into UI state.
 * Success becomes a Completed event on eventFlow. Input errors become texts on the password
 * fields, and any other failure becomes a Throwable event on changeStateFlow. submitting is true
 * for the duration of each attempt. Separately, every passwordInput value is scored by the
 * strength use case. The last arguments are kept so that requestAgain can resubmit them.
 */
package app.core

import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import de.rendavia.mobility.core.ui.InputErrorException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

class ChangePasswordViewModel(
    val changePasswordUseCase: ChangePasswordUseCase,
    private val getPasswordStrengthUseCase: PasswordStrengthUseCase,
) : ViewModel() {

    sealed class ChangePasswordResult {
        object Completed : ChangePasswordResult()
        object Dismissed : ChangePasswordResult()
    }

    private val changeState = MutableStateFlow<ConsumableEvent<Throwable>>(ConsumableEvent.empty())
    val changeStateFlow = changeState.asStateFlow()
    val newPasswordError = MutableStateFlow<Spannable2?>(null)
    /**
     * This is the same instance as newPasswordError rather than a read-only view; the same holds
     * for the other Flow fields except changeStateFlow and eventFlow.
     */
    val newPasswordErrorFlow = newPasswordError
    val oldPasswordError = MutableStateFlow<Spannable2?>(null)
    val oldPasswordErrorFlow = oldPasswordError
    private val submitting = MutableStateFlow(false)
    val submittingFlow = submitting

    /**
     * Holds this zero score until the first scoring of passwordInput, whose initial value "" is
     * scored right away.
     */
    val passwordStrength = MutableStateFlow(PasswordStrength(0, 0, emptyList()))
    val passwordStrengthFlow = passwordStrength
    val passwordInput = MutableStateFlow("")

    /**
     * replay = 1 keeps the last result, so a collector that subscribes after the emit still
     * receives it.
     */
    private val eventChannel = MutableSharedFlow<ConsumableEvent<ChangePasswordResult>>(replay = 1)
    val eventFlow = eventChannel.asSharedFlow()

    init {
        viewModelScope.launch {
            // collectLatest cancels scoring of the previous text when a new value arrives. For
            // example, if "ab" then "abc" arrive before the first call returns, only "abc" is
            // written.
            passwordInput.collectLatest {
                passwordStrength.value = getPasswordStrengthUseCase.execute(it)
            }
        }
    }

    private var lastChange: kotlin.Pair<String, String>? = null

    // Sends the last change again.
    fun requestAgain() {
        lastChange?.let { changePassword(it.first, it.second) }
    }

    fun changePassword(oldPassword: String, newPassword: String) {
        // This is stored before the attempt runs, so requestAgain also repeats a submission that
        // failed.
        lastChange = oldPassword to newPassword
        viewModelScope.launch {
            submitting.value = true
            try {
                changePasswordUseCase.changePassword(oldPassword, newPassword)
                eventChannel.emit(ConsumableEvent(ChangePasswordResult.Completed))
            } catch (exception: InputErrorException) {
                // Input errors go to their fields; other exceptions are published as a change event below.
                applyInputErrors(this@ChangePasswordViewModel, exception)
            } catch (exception: CancellationException) {
                // Rethrown so that cancellation is not caught by the generic Exception branch
                // below and published as an error.
                throw exception
            } catch (exception: Exception) {
                changeState.value = ConsumableEvent(exception)
            } finally {
                // This runs on success, on input errors, on other failures and on cancellation
                // alike.
                submitting.value = false
            }
        }
    }

    companion object {
        /**
         * Shows each input error on its password field; if none of them belongs to a field,
         * the whole exception is published as a change event instead.
         */
        private fun applyInputErrors(
            viewModel: ChangePasswordViewModel,
            exception: InputErrorException,
        ) {
            // This becomes true once any error matches a field; errors with other keys are then
            // dropped. For example, {oldPassword, email} sets only the old field, while {email}
            // alone publishes the whole exception.
            var handled = false
            for (error in exception.inputErrors) {
                val target = when (error.key) {
                    "oldPassword" -> viewModel.oldPasswordError
                    "newPassword" -> viewModel.newPasswordError
                    else -> null
                }
                if (target != null) {
                    // InvalidFormat and Required map to fixed resource strings, while Text errors
                    // show their own text.
                    target.value = when (error) {
                        is ValidationError2.InvalidFormat -> ResourceText(R.string.eos_mob_customer__error_title_generic)
                        is ValidationError2.Required -> ResourceText(R.string.eos_mob_customer__error_title_required_field)
                        else -> (error as ValidationError2.Text).text
                    }
                    handled = true
                }
            }
            if (!handled) {
                viewModel.changeState.value = ConsumableEvent(exception)
            }
        }
    }
}
