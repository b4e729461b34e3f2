/*
 * Changes the password from the old one to the new.
 */
package app.core

interface ChangePasswordUseCase {
    suspend fun changePassword(oldPassword: String, newPassword: String)
}
