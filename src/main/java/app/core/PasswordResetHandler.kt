/*
 * A suspending request to reset the password for the given email address.
 */
package app.core

interface PasswordResetHandler {
    suspend fun resetPassword(email: String)
}
