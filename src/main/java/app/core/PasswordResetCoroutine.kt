package app.core

import timber.log.Timber
import de.rendavia.mobility.core.ui.InputErrorException
import de.allavan.uptrade.android.fahrinfo.stuttgart.R

internal suspend fun PasswordResetViewModel.resetPassword(email: String) {
    // Copied to a local so the when branches can smart-cast it.
    val managedFeature = feature
    // Clears the previous field error before each attempt.
    emailError.value = null
    try {
        when (managedFeature) {
            is MissingFeature -> Timber.Forest.d("Password reset feature does not exist.")
            is PasswordResetFeature -> {
                state.value = AuthResult.Failure
                managedFeature.resetPassword(email)
                state.value = AuthResult.Success(email)
            }
        }
    } catch (e: InputErrorException) {
        state.value = AuthResult.Initial
        var inputErrorHandled = false
        e.inputErrors.forEach { pair ->
            val error = if (pair.key == "email") emailError else null
            error?.let { state ->
                state.value = when (pair) {
                    is ValidationError.InvalidFormatError -> ResourceText(R.string.eos_mob_customer__error_title_generic)
                    is ValidationError.RequiredError -> ResourceText(R.string.eos_mob_customer__error_title_required_field)
                    is ValidationError.TextError -> pair.text
                }
                inputErrorHandled = true
            }
        }
        // When no error could be shown on a field, the whole exception is reported as one event.
        if (!inputErrorHandled) {
            events.value = ConsumableEvent(e)
        }
    } catch (e: Throwable) {
        setError(e, events)
    }
}
