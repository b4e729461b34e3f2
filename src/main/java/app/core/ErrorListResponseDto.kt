package app.core

import kotlinx.serialization.Serializable

/**
 * Error answer of the account API, its errors under data.
 */
@Serializable
class ErrorListResponseDto(val data: List<@Serializable(with = ErrorResponseDtoSerializer::class) ErrorResponseDto> = emptyList())
