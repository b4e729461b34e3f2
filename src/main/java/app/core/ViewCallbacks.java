package app.core;

/**
 * Hears the states of the ticket sync work (see WorkStatusListener); each callback defaults to
 * doing nothing. Named apart from the Fragment lifecycle, which the listening screens have too.
 */
public interface ViewCallbacks {
    default void onTicketMetaDownloadFinished() {}

    default void onTicketMetaDownloadFailed() {}

    default void onTicketSyncFinished() {}

    default void onTicketMetaDownloadStarted() {}

    default void onFinished() {}

    default void onHostAttached(HttpResponseStatus status) {}
}
