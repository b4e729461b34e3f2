package de.rendavia.mticket.peer.ticket

/**
 * Supplies the key that scopes stored tickets to a backend.
 */
interface BackendIdentifier {
    fun getBackendIdentifier(): String
}
