package app.core

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Body of a rejected request that lists its errors.
 */
@Serializable
class ErrorListDto(val errors: List<@Serializable(with = ErrorResponseDtoSerializer::class) ErrorResponseDto> = emptyList())

/** The generated serializer of the Java class ErrorResponseDto, for use in Kotlin serializable types. */
object ErrorResponseDtoSerializer : KSerializer<ErrorResponseDto> by ErrorResponseDto.Companion.serializer()
