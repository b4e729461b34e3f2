/*
 * Runs a password reset through the view model's feature, publishing progress in state and field
 * messages in mutableErrorLabel. Input errors keyed "email" become label text. If none is
 * labelled, the whole InputErrorException goes to events, while any other failure goes through
 * setError.
 */
package app.core

import timber.log.Timber
import de.rendavia.mobility.core.ui.InputErrorException
import de.allavan.uptrade.android.fahrinfo.stuttgart.R

internal suspend fun PasswordResetViewModel.resetPassword(email: String) {
    val managedFeature = feature
    // Cleared first so a label from an earlier attempt doesn't outlive this one.
    mutableErrorLabel.value = null
    try {
        when (managedFeature) {
            null -> Timber.Forest.d("Password reset feature does not exist.")
            is PasswordResetHandler -> {
                // Failure stays set while the call runs and becomes Success(email) only if
                // resetPassword returns.
                state.value = AuthResult2.Failure.INSTANCE
                managedFeature.resetPassword(email)
                state.value = AuthResult2.Success(email)
            }
        }
    } catch (e: InputErrorException) {
        state.value = AuthResult2.Initial.INSTANCE
        var inputErrorHandled = false
        e.inputErrors.forEach { pair ->
            val error = if (pair.key == "email") mutableErrorLabel else null
            error?.let { state ->
                state.value = when (pair) {
                    is ValidationError2.InvalidFormat -> ResourceText(R.string.eos_mob_customer__error_title_generic)
                    is ValidationError2.Required -> ResourceText(R.string.eos_mob_customer__error_title_required_field)
                    else -> (pair as ValidationError2.Text).text
                }
                inputErrorHandled = true
            }
        }
        // The exception goes out as an event only when no email error was labelled.
        if (!inputErrorHandled) {
            events.value = ConsumableEvent(e)
        }
    } catch (e: Throwable) {
        state.value = AuthResult2.Initial.INSTANCE
        setError(e, events)
    }
}
