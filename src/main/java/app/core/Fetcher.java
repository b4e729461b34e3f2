package app.core;

import kotlin.coroutines.Continuation;

/**
 * Interface des Fetchers.
 */
public interface Fetcher {
    /**
     * The FetchOutcome is delivered through the continuation.
     */
    Object fetch( Continuation<? super FetchOutcome> cc);

    /**
     * Erzeugt zu den uebergebenen Daten und Optionen eine {@link FetchSource}.
     */
    interface Factory {
        FetchSource create(TicketKey data, ImageRequestConfig2 options);
    }
}
