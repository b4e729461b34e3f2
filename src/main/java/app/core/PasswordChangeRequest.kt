/*
 * A serializable body for a password change that sends the account uid with the old and new
 * passwords.
 */
package app.core

import kotlinx.serialization.Serializable

@Serializable
data class PasswordChangeRequest(val authUID: String, val oldPassword: String, val newPassword: String)
