package app.core

import kotlinx.serialization.Serializable

/**
 * Body of the request that sends the confirmation e-mail again: the user's name.
 */
@Serializable
class ConfirmationEmail(val username: String)
