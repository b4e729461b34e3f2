/*
 * Serializable body carrying the auth UID, password and email address.
 */
package app.core

import kotlinx.serialization.Serializable

@Serializable
data class EmailChangeRequest(val authUID: String, val password: String, val email: String)
