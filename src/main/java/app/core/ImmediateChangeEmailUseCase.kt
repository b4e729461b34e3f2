package app.core

import app.core.ChangeEmailRepository.State

internal class ImmediateChangeEmailUseCase(private val changeEmail: ChangeEmailContract) : ChangeEmailRepository {
    override suspend fun invoke(newEmail: String, currentPassword: String): State =
        try {
            changeEmail.changeEmailWithPassword(newEmail, currentPassword)
            State.IMMEDIATE
        } catch (e: Exception) {
            State.ERROR
        }
}
