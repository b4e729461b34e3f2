/*
 * Runs an email change for ChangeEmailViewModel: it clears both field errors, sets Loading, runs
 * the use case by its concrete type, notifies it of the change and reports success. An
 * InputErrorException whose errors are keyed "email" or "password" becomes field messages with the
 * state back at Idle. Any other failure, or input errors that fit no field, becomes an Error
 * state.
 */
package app.core

import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import de.rendavia.mobility.core.ui.InputErrorException

private suspend fun ChangeEmailViewModel.changeEmailContinuation(
    newEmail: String,
    currentPassword: String
) {
    // Both field errors are reset first so a retry does not keep messages from the previous
    // attempt.
    mutableEmailError.value = null
    mutablePasswordError.value = null
    try {
        mutableState.value = EmailChangeState.Loading
        val useCase = changeEmailUseCase
        if (useCase is SimpleChangeEmailUseCase) {
            useCase.execute()
        } else if (useCase is CredentialsChangeEmailUseCase) {
            useCase.changeEmail(newEmail, currentPassword)
        }
        changeEmailUseCase.onEmailChanged()
        mutableState.value = EmailChangeState.Successful(false)
    } catch (e: InputErrorException) {
        mutableState.value = EmailChangeState.Idle
        // set when at least one input error could be shown at its field
        var handled = false
        // Example: errors keyed "email" and "phone" set the email message and leave Idle; a lone
        // "phone" error sets no field, so the state becomes Error(e).
        e.inputErrors.forEach { inputError ->
            val errorFlow = when (inputError.key) {
                "email" -> mutableEmailError
                "password" -> mutablePasswordError
                else -> null
            }
            if (errorFlow != null) {
                errorFlow.value = when (inputError) {
                    is InvalidFormatError -> ResourceText(R.string.eos_mob_customer__change_email_error_invalid_email)
                    is RequiredError -> ResourceText(R.string.eos_mob_customer__address_edit_error_required)
                    is TextError -> inputError.text
                }
                handled = true
            }
        }
        if (!handled) {
            mutableState.value = EmailChangeState.Error(e)
        }
    } catch (e: Throwable) {
        // Failures from onEmailChanged also land here, so success is only reported when every step
        // returned.
        mutableState.value = EmailChangeState.Error(e)
    }
}
