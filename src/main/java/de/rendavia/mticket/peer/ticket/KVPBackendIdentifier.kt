/*
 * Identifies the backend by the active backend's vuIdentifier rather than its key.
 */
package de.rendavia.mticket.peer.ticket

import de.rendavia.mticket.backend.BackendManager

class KVPBackendIdentifier : BackendIdentifier {
    override fun getBackendIdentifier(): String {
        return BackendManager.getActiveBackend().vuIdentifier
    }
}
