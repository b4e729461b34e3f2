/*
 * Changes the account email after checking the token and validating the inputs locally, then sends
 * the request to the account API on the injected dispatcher. Local field problems and
 * server-reported problems both surface as InputErrorException, so callers handle one error type
 * per field.
 */
package app.core

import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import de.rendavia.mobility.auth.api.NotAuthenticatedException
import de.rendavia.mobility.core.ui.InputErrorException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class ChangeEmailUseCase(
    private val loginManager: SessionRepository,
    private val accountManagementApi: AccountManagementApi,
    private val errorMessageMapper: AdFetcher,
    private val dispatchers: CoroutineDispatcher,
) : ChangeEmailContract {

    override fun onDestroy() {
    }

    override suspend fun changeEmailWithPassword(email: String, password: String): Unit = withContext(dispatchers) {
        // Checked before validation, so a caller without a session gets NotAuthenticatedException
        // even when both fields are empty.
        val token = loginManager.getToken() ?: throw NotAuthenticatedException()
        // Collects all field errors together rather than stopping at the first one; the email
        // field gets at most one error.
        val validationErrors = buildList {
            if (email.isEmpty()) {
                add(ValidationError2.Text("email", ResourceText(R.string.eos_cibo__error_required_field)))
            } else if (!email.contains("@")) {
                // Only the presence of "@" is checked, so "a@" passes and "ab" fails.
                add(ValidationError2.Text("email", ResourceText(R.string.eos_cibo__error_invalid_email_format)))
            }
            if (password.isEmpty()) {
                add(ValidationError2.Text("password", ResourceText(R.string.eos_cibo__error_required_field)))
            }
        }
        if (validationErrors.isNotEmpty()) throw InputErrorException(validationErrors)

        // The token is sent both as the call's argument and inside the request body.
        val result = accountManagementApi.setEmail(token, EmailChangeRequest(token, password, email))
        // InvalidInputResult is always shown as a wrong password; CredentialsError maps each
        // non-null field message through FieldErrorMapper and drops absent ones.
        when (result) {
            is AuthResult.InvalidInputResult -> throw InputErrorException(
                listOf(ValidationError2.Text("password", ResourceText(R.string.eos_cibo__error_old_password_wrong)))
            )
            is AuthResult.CredentialsError -> throw InputErrorException(
                listOfNotNull(
                    result.email?.let { FieldErrorMapper.toValidationError(it, errorMessageMapper, "email") },
                    result.password?.let { FieldErrorMapper.toValidationError(it, errorMessageMapper, "password") },
                )
            )
            is AuthResult.AuthSuccess -> Unit
        }
    }
}
