/*
 * Runs one registration attempt: it runs an optional pending action, reads email and password from
 * the form, creates the account through the view model's API, then logs in with the returned
 * email. Results go out through the view model's LiveData. isLoading brackets the attempt,
 * isSubmitting marks success, and a failure goes either to per-field errors in result or to the
 * general error stream.
 */
package app.core

import de.rendavia.mobileapi.exception.ErrorListException
import kotlinx.coroutines.CoroutineScope

class StartRegisterContinuation(
    private val pendingStep: SuspendAction?,
    private val viewModel: RegistrationViewModel,
    private val formFields: FormFieldResolver
) {
    suspend fun CoroutineScope.run() {
        pendingStep?.invoke()
        viewModel.isLoading.postValue(true)
        try {
            val email = formFields.resolve(RegistrationViewModel.registerEmailField).value().toString()
            val password = formFields.resolve(RegistrationViewModel.registerPasswordField).value().toString()
            val request = AccountCustomerRequest(email, password)
            val result = viewModel.accountApi.execute(request)
            val account = result.response
            viewModel.loginManager.setUsername(account.email)
            // A failed login is only logged, so a created account still reaches isSubmitting.
            try {
                val email2 = account.email ?: ""
                viewModel.loginManager.login(email2, password)
            } catch (e: Throwable) {
                Logger4.FOREST.error(e, "login after registration failed")
            }
            viewModel.isSubmitting.postValue(true)
        } catch (e: ErrorListException) {
            val errorEntries = e.errors.map { FieldMapper.toFieldEntry(it) }
            // Errors on "authUID" are shown on the email field.
            val fieldErrors = errorEntries.mapNotNull { entry ->
                val ref = entry.ref?.let { StringNormalizer.normalize(it) } ?: return@mapNotNull null
                when (ref) {
                    "email", "authUID" -> RegistrationViewModel.registerEmailField to viewModel.fieldErrorMapper.map(entry, "email")
                    "password" -> RegistrationViewModel.registerPasswordField to viewModel.fieldErrorMapper.map(entry, "password")
                    else -> null
                }
            }.toMap()
            // When no entry maps to email or password, the whole exception goes to error instead.
            if (fieldErrors.isEmpty()) {
                viewModel.error.postValue(e)
            } else {
                viewModel.result.postEvent(MapSupport.allComplete(fieldErrors))
            }
        } catch (throwable: Throwable) {
            CoroutineContextFactory.checkActive(this)
            viewModel.error.postValue(throwable)
        } finally {
            // Runs on every exit path, so loading is always cleared.
            viewModel.isLoading.postValue(false)
        }
    }
}
