package app.core

/**
 * Turns a server field error into the input error shown on the named field.
 */
internal object FieldErrorMapper {
    fun toValidationError(fieldError: FieldEntry, errorMessageMapper: AdFetcher, fieldName: String): ValidationError2 =
        ValidationError2.Text(fieldName, errorMessageMapper.fetch(fieldError, fieldName))
}
