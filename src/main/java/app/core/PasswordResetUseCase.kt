package app.core

import de.rendavia.mobility.core.ui.InputErrorException
import kotlinx.coroutines.withContext

class PasswordResetUseCase(
    private val loginManager: RegistrationService,
    private val dispatchers: SettingsRepo,
) : PasswordResetHandler {

    override suspend fun resetPassword(email: String): Unit = withContext(dispatchers.getDataFactory()) {
        val errors = buildList {
            // Only non-empty input gets the format check, so at most one error is reported.
            if (email.isEmpty()) {
                add(ValidationError.RequiredError())
            } else if (!email.contains("@")) {
                add(ValidationError.InvalidFormatError())
            }
        }

        if (errors.isNotEmpty()) {
            throw InputErrorException(errors = errors)
        }

        // Reached only when validation produced no errors.
        loginManager.requestPasswordReset(email = email)
    }
}
