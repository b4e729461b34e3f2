package de.rendavia.mticket.peer.ticket

/**
 * Hands out the backend identifier the ticket peers scope their rows by: the active backend's key.
 */
object BackendIdentifierFactory {
    fun create(): BackendIdentifier = DefaultBackendIdentifier()
}
