/*
 * Identifies the backend by the active backend's key, read again on every call.
 */
package de.rendavia.mticket.peer.ticket

import de.rendavia.mticket.backend.BackendManager

class DefaultBackendIdentifier : BackendIdentifier {
    override fun getBackendIdentifier(): String {
        return BackendManager.getActiveBackend().key
    }
}
