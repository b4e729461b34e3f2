package app.core

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * One semester period of the manifest, listed under its semester type.
 */
@Serializable
class SemesterPeriodDto(val id: Int, val name: String, val begin: String, val end: String) {
    object Serializer : KSerializer<SemesterPeriodDto> by SemesterPeriodDto.serializer()
}
