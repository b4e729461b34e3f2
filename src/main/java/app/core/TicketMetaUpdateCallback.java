package app.core;

/**
 * Receives the result of TicketMetaRepositoryWrapper.updateTicketMeta: whether the ticket's stored
 * metadata was updated.
 */
public interface TicketMetaUpdateCallback {
    void onUpdateResult(boolean updated);
}
