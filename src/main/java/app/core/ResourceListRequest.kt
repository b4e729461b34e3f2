package app.core

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

/**
 * The mobile service's list of the shop's resources (ResourceRequestHandler.fetchProducts).
 */
@Serializable
@Resource("/index.php/mobileService/resource_list")
class ResourceListRequest
