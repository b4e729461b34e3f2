package app.core

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The id of a stop area: the import it came from and its external id.
 */
@Serializable
data class StopAreaId(val importId: String, val externalId: String) {

    object Serializer : KSerializer<StopAreaId> by StopAreaId.serializer()
}
