/*
 * Submits the registration form. It reads the email and password fields first, then, in the view
 * model scope, creates the account and logs in with the same credentials, setting isSubmitting on
 * success. API errors for the email or password field become labels on those fields, and any other
 * failure goes to error; isLoading covers the whole attempt.
 */
package app.core

import androidx.lifecycle.viewModelScope
import de.rendavia.mobileapi.exception.ErrorListException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

fun RegistrationViewModel.register(form: FormManager) {
    val email = form.getValue(RegistrationViewModel.registerEmailField).text
    val password = form.getValue(RegistrationViewModel.registerPasswordField).text
    viewModelScope.launch {
        isLoading.value = true
        try {
            accountApi.createCustomer(AccountCreateRequest(email, password))
            loginManager.login(email, password)
            isSubmitting.value = true
        } catch (e: ErrorListException) {
            val fieldErrors = LinkedHashMap<FormField, LabelProvider>()
            // Errors with other refs are skipped; if none remain, the exception itself is
            // reported.
            for (fieldError in e.errors.map { FieldMapper.map(it) }) {
                val field = when (fieldError.ref) {
                    "email" -> RegistrationViewModel.registerEmailField
                    "password" -> RegistrationViewModel.registerPasswordField
                    else -> continue
                }
                fieldErrors[field] = SpannableLabel(errorMessageMapper.fetch(fieldError, fieldError.ref))
            }
            if (fieldErrors.isEmpty()) {
                error.value = e
            } else {
                result.value = ConsumableEvent(FormValidationResult(true, fieldErrors, 4))
            }
        } catch (e: Throwable) {
            // Rethrows CancellationException when the scope is cancelled, so cancellation is not
            // shown as an error.
            ensureActive()
            error.value = e
        } finally {
            isLoading.value = false
        }
    }
}
