package app.core

/** Outcome of a password change: done, old password rejected, or errors on the password fields. */
sealed class PasswordChangeResult {
    object Success : PasswordChangeResult()

    object Rejected : PasswordChangeResult()

    data class FieldErrors(val oldPasswordError: FieldEntry?, val newPasswordError: FieldEntry?) : PasswordChangeResult()
}
