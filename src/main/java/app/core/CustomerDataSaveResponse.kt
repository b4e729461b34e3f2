package app.core

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The answer to a customer data save: the credentials of the account, a message to show, and the
 * errors of fields that were rejected.
 */
@Serializable
class CustomerDataSaveResponse(
    val username: String? = null,
    val password: String? = null,
    val message: String? = null,
    val errors: List<@Serializable(with = SaveErrorSerializer::class) ValidationErrorDto> = emptyList(),
)

@Suppress("UNCHECKED_CAST")
private object SaveErrorSerializer : KSerializer<ValidationErrorDto>
    by ValidationErrorDto.ValidationErrorDtoSerializer.INSTANCE as KSerializer<ValidationErrorDto>
