/*
 * Changes the e-mail address, reporting confirmation needed, immediate change, or error.
 */
package app.core

interface ChangeEmailRepository {
    suspend operator fun invoke(newEmail: String, currentPassword: String): State

    enum class State { CONFIRMATION_NEEDED, IMMEDIATE, ERROR }
}
