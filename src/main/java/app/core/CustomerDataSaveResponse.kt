package app.core

/**
 * The answer to a customer data save: the credentials of the account, a message to show, and the
 * errors of fields that were rejected.
 */
class CustomerDataSaveResponse(
    val username: String?,
    val password: String?,
    val message: String?,
    val errors: List<ValidationErrorDto>,
)
