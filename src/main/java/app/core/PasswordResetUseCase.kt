/*
 * Validates an email address on the data dispatcher and, if it passes, asks the session repository
 * to reset the password; validation failures are thrown together as an InputErrorException.
 */
package app.core

import de.rendavia.mobility.core.ui.InputErrorException
import kotlinx.coroutines.withContext

class PasswordResetUseCase(
    private val loginManager: SessionRepository,
    private val dispatchers: ServiceProvider7,
) : PasswordResetHandler {

    override suspend fun resetPassword(email: String): Unit = withContext(dispatchers.getDataFactory()) {
        val errors = buildList {
            if (email.isEmpty()) {
                add(ValidationError2.Required())
            } else if (!email.contains("@")) {
                add(ValidationError2.InvalidFormat())
            }
        }

        if (errors.isNotEmpty()) {
            throw InputErrorException(errors)
        }

        loginManager.resetPassword(email)
    }
}
