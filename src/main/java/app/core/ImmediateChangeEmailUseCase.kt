/*
 * Changes the email with the current password and reports IMMEDIATE on success; an
 * InputErrorException is passed on to the caller, while any other exception becomes State.ERROR.
 */
package app.core

import app.core.ChangeEmailRepository.State
import de.rendavia.mobility.core.ui.InputErrorException

internal class ImmediateChangeEmailUseCase(private val changeEmail: ChangeEmailContract) : ChangeEmailRepository {
    override suspend fun invoke(newEmail: String, currentPassword: String): State =
        try {
            changeEmail.changeEmailWithPassword(newEmail, currentPassword)
            State.IMMEDIATE
        } catch (e: InputErrorException) {
            throw e
        } catch (e: Exception) {
            State.ERROR
        }
}
