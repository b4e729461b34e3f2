package app.core

/** The field name an error ref points at: the last segment of a dotted ref path. */
fun normalizeFieldName(ref: String): String = ref.substringAfterLast('.')

object FieldMapper {
    fun toFieldEntry(error: ErrorResponseDto): FieldEntry = FieldEntry(error.ref, error.errorCode)

    fun map(error: ErrorResponseDto): FieldEntry = toFieldEntry(error)

    /** The first error whose normalized ref is [fieldName], or null. */
    fun findFieldError(errors: List<ErrorResponseDto>, fieldName: String): FieldEntry? =
        errors.firstOrNull { error -> error.ref?.let { normalizeFieldName(it) } == fieldName }?.let { toFieldEntry(it) }
}
