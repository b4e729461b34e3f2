/*
 * Ktor type-safe resource for the sync mobile-service path; it carries no parameters.
 */
package app.core

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

@Serializable
@Resource("/index.php/mobileService/sync")
class SyncResource
