package app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One shop resource as the mobile service lists it (ResourceWorker turns it into a Resource2).
 */
@Serializable
@SerialName("de.rendavia.mobileservice.resource.dto.ResourceDto")
class ResourceDto(
    val identifier: String,
    val hash: String,
    @SerialName("mime_type") val mimeType: String,
    val size: Int,
    val url: String,
    @SerialName("resource_hash") val resourceHash: String? = null,
)
